/*
 * Used with retryWhen: each error in the notification stream becomes a five-second DelayFunc
 * timer, and each emission of that timer resubscribes the source.
 */
package com.altator.mall.presenter.account2;

import rx.Observable;
import rx.functions.Func1;

class RetryDelayFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    RetryDelayFunc(PayPasswordPresenter presenter) {
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new DelayFunc(this));
    }
}
