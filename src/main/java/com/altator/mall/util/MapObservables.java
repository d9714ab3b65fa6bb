package com.altator.mall.util;

import java.util.Map;

import rx.i;

public class MapObservables {

    public static i<Map<String, Object>> emptyMap() {
        return i.a(new EmptyMapOnSubscribe());
    }

}
