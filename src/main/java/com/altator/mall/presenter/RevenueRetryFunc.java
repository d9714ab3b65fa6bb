/*
 * retryWhen handler for fetchRevenue: flatMaps every error notification to a five-second timer, so
 * the request retries with no limit until it succeeds or the fragment is destroyed.
 */
package com.altator.mall.presenter;

import rx.Observable;
import rx.functions.Func1;

class RevenueRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    final StatisticsPresenter presenter;

    RevenueRetryFunc(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> notificationObservable) {
        return notificationObservable.flatMap(new RevenueRetryDelayFunc(this));
    }
}
