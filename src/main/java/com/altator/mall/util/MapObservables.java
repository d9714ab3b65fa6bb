/*
 * Offers emptyMap, an Observable that gives each subscriber a fresh empty map and then completes.
 */
package com.altator.mall.util;

import java.util.Map;

import rx.Observable;

public class MapObservables {

    public static Observable<Map<String, Object>> emptyMap() {
        return Observable.create(new EmptyMapOnSubscribe());
    }

}
