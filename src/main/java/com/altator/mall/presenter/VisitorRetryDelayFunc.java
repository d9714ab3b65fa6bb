/*
 * Delay for fetchVisitors' retry handler: each error maps to a five-second timer, after which
 * retryWhen resubscribes to the request.
 */
package com.altator.mall.presenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class VisitorRetryDelayFunc implements Func1<Throwable, Observable<?>> {

    final VisitorRetryFunc owner;

    VisitorRetryDelayFunc(VisitorRetryFunc func) {
        this.owner = func;
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return Observable.timer(5, TimeUnit.SECONDS);
    }
}
