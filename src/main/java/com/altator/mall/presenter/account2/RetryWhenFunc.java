/*
 * retryWhen handler for the pay-password check. It flatMaps the stream of errors through
 * DelayRetryFunc, so each failure leads to a resubscription two seconds later.
 */
package com.altator.mall.presenter.account2;

import rx.functions.Func1;
import rx.Observable;

class RetryWhenFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    final CheckPayPasswordPresenter presenter;


    RetryWhenFunc(CheckPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new DelayRetryFunc(this));
    }
}
