/*
 * Turns the incoming parameter map into its JSON string with JsonUtil.toJson; this class does not
 * change the map itself.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Identical to MapToJsonFunc: serializes the map with JsonUtil.toJson.
 */
class MapToJsonStringFunc implements Func1<Map<String, Object>, String> {
    MapToJsonStringFunc(ImageUploadPresenter presenter) {
    }

    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(map);
    }
}
