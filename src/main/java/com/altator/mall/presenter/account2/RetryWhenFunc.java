package com.altator.mall.presenter.account2;

import rx.b.e;
import rx.i;

/**
 * Sends every error through DelayRetryFunc.
 */
class RetryWhenFunc implements e<i<? extends Throwable>, i<?>> {
    final PayPasswordPresenter2 presenter;


    RetryWhenFunc(PayPasswordPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public i<?> a(i<? extends Throwable> observable) {
        return observable.c(new DelayRetryFunc(this));
    }
}
