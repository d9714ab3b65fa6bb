package com.altator.mall.bus;

import rx.i;
import rx.subjects.PublishSubject;
import rx.subjects.c;
import rx.subjects.e;

public class RxBus {
    private final e<Object, Object> subject = new c<>(PublishSubject.g());

    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> i<T> toObservable(final Class<T> type) {
        return subject.b(type);
    }

    public void post(Object object) {
        subject.b_(object);
    }
}
