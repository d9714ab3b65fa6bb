package com.altator.mall.util;

/**
 * Applies b, then a, to the incoming stream. It holds no state.
 */
final class IoMainTransformer<T> implements rx.l<T, T> {

    @Override
    public rx.i<T> a(rx.i<T> observable) {
        return observable
                .b(rx.f.a_2.d())
                .a(rx.a.b.a_2.a());
    }
}
