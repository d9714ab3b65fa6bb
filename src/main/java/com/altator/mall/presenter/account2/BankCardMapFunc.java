package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Serializes the map with JsonUtil.toJson, exactly as MapToJsonFunc does.
 */
class BankCardMapFunc implements Func1<Map<String, Object>, String> {
    BankCardMapFunc(BankCardPresenter presenter) {
    }

    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(map);
    }
}
