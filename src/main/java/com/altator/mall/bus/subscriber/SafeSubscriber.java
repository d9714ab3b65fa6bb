/*
 * Subscriber base that hands each item to handleResult and only prints the stack trace of any
 * exception thrown there or of a stream error, so neither reaches the caller.
 */
package com.altator.mall.bus.subscriber;

import rx.Subscriber;

public abstract class SafeSubscriber<T> extends Subscriber<T> {
    protected abstract void handleResult(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        try {
            handleResult(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}
