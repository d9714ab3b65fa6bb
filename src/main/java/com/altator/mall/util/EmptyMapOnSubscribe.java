package com.altator.mall.util;

import java.util.HashMap;
import java.util.Map;

import rx.j;
import rx.t;

 final class EmptyMapOnSubscribe implements j<Map<String, Object>> {
    @Override public void a(t<? super Map<String, Object>> subscriber) {
        subscriber.b_(new HashMap<String, Object>());
        subscriber.j_();
    }
}
