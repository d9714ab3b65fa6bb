package com.altator.mall.bus.subscriber;

import rx.t;

public abstract class UnsafeSubscriber<T> extends t<T> {

    public abstract void handleResult(T result);

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void b_(T t) {
        handleResult(t);
    }

    @Override
    public void j_() {
    }
}
