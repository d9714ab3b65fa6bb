/*
 * Turns any error, whatever its type, into a timer that emits once after five seconds.
 * RetryDelayFunc uses that timer to space out retries.
 */
package com.altator.mall.presenter.account2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class DelayFunc implements Func1<Throwable, Observable<?>> {
    DelayFunc(RetryDelayFunc retryFunc) {
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return Observable.timer(5L, TimeUnit.SECONDS);
    }
}
