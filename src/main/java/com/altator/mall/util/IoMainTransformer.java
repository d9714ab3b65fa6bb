package com.altator.mall.util;

/**
 * Applies subscribeOn, then observeOn, to the incoming stream. It holds no state.
 */
final class IoMainTransformer<T> implements rx.Observable.Transformer<T, T> {

    @Override
    public rx.Observable<T> call(rx.Observable<T> observable) {
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
