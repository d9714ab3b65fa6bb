/*
 * retryWhen handler for fetchOrders: flatMaps every error notification to a five-second timer, so
 * the request retries with no limit until it succeeds or the fragment is destroyed.
 */
package com.altator.mall.presenter;

import rx.Observable;
import rx.functions.Func1;

class StatisticsRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    final StatisticsPresenter presenter;

    StatisticsRetryFunc(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> notificationObservable) {
        return notificationObservable.flatMap(new RetryDelayFunc(this));
    }
}
