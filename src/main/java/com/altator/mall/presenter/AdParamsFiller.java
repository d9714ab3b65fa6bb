/*
 * Adds the actType entry that loadAdvertisement sends to findActivityPackage; it runs in doOnNext,
 * so the map is filled before AdRequestFunc reads it.
 */
package com.altator.mall.presenter;

import java.util.Map;

import rx.functions.Action1;

class AdParamsFiller implements Action1<Map<String, Object>> {

    final HomePresenter presenter;

    AdParamsFiller(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Map<String, Object> paramMap) {
        paramMap.put("actType", "ZmallHomeLoadAd");
    }
}
