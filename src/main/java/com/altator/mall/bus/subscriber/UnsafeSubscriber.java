/*
 * Passes each item straight to handleResult, so its exceptions propagate; stream errors and
 * completion are ignored.
 */
package com.altator.mall.bus.subscriber;

import rx.Subscriber;

public abstract class UnsafeSubscriber<T> extends Subscriber<T> {

    public abstract void handleResult(T result);

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onCompleted() {
    }
}
