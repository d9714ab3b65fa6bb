/*
 * Turns each error into a single two-second timer, whose emission makes retryWhen resubscribe the
 * request chain.
 */
package com.altator.mall.presenter.account2;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;

class DelayRetryFunc implements Func1<Throwable, Observable<?>> {
    final RetryWhenFunc parent;

    DelayRetryFunc(RetryWhenFunc retryWhenFunc) {
        this.parent = retryWhenFunc;
    }

    @Override
    public Observable<?> call(Throwable t) {
        return Observable.timer(2L, TimeUnit.SECONDS);
    }
}
