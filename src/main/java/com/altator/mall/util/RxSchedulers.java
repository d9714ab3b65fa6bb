package com.altator.mall.util;

public class RxSchedulers {

    /**
     * Returns a new transformer on every call, and no state is shared between them.
     */
    public static<T> rx.l<T, T> applySchedulers() {
        return new IoMainTransformer<>();
    }
}
