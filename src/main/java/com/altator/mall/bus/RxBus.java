/*
 * Holds one process-wide event bus: post pushes any object into a shared subject, and toObservable
 * gives subscribers only the posted objects that are instances of the requested class.
 */
package com.altator.mall.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * Serialized so posts from several threads reach subscribers one at a time; a publish subject
     * passes on only events posted after a subscriber joins.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private static volatile RxBus instance;

    /**
     * Double-checked locking; the volatile field keeps the unlocked check from seeing a partly
     * built instance.
     */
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

    public <T> Observable<T> toObservable(final Class<T> type) {
        return subject.ofType(type);
    }

    public void post(Object object) {
        subject.onNext(object);
    }
}
