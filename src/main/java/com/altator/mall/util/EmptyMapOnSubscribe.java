/*
 * Emits one new empty HashMap to each subscriber and then completes, so every subscription gets
 * its own map.
 */
package com.altator.mall.util;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

 final class EmptyMapOnSubscribe implements Observable.OnSubscribe<Map<String, Object>> {
    @Override public void call(Subscriber<? super Map<String, Object>> subscriber) {
        subscriber.onNext(new HashMap<String, Object>());
        subscriber.onCompleted();
    }
}
