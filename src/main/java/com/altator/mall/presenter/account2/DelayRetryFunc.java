package com.altator.mall.presenter.account2;

import java.util.concurrent.TimeUnit;

import rx.b.e;
import rx.i;

/**
 * The throwable is never inspected, so every failure gets the same 2-second answer.
 */
class DelayRetryFunc implements e<Throwable, i<?>> {
    final RetryWhenFunc parent;

    DelayRetryFunc(RetryWhenFunc retryWhenFunc) {
        this.parent = retryWhenFunc;
    }

    @Override
    public i<?> a(Throwable t) {
        return i.a(2L, TimeUnit.SECONDS);
    }
}
