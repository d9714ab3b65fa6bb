/*
 * Supplies a new IoMainTransformer per call, for use with Observable.compose.
 */
package com.altator.mall.util;

public class RxSchedulers {

    public static<T> rx.Observable.Transformer<T, T> applySchedulers() {
        return new IoMainTransformer<>();
    }
}
