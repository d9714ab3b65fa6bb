package com.altator.mall.bus.subscriber;

import rx.t;

public abstract class SafeSubscriber<T> extends t<T> {
    protected abstract void handleResult(T t);

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void b_(T t) {
        try {
            handleResult(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void j_() {

    }
}
