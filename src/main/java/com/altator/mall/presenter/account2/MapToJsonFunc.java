package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Serializes the parameter map with JsonUtil.toJson. The body is identical to
 * MapToJsonStringFunc.
 */
class MapToJsonFunc implements Func1<Map<String, Object>, String> {
    MapToJsonFunc(ImageUploadPresenter presenter) {
    }

    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(map);
    }
}
