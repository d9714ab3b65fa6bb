package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Adds the pay password to the map it receives, then serializes the whole map.
 */
class SignPayPasswordFunc implements Func1<Map<String, Object>, String> {
    final PayPasswordPresenter2 presenter;

    final String payPassword;


    SignPayPasswordFunc(PayPasswordPresenter2 payPasswordPresenter2, String str) {
        this.presenter = payPasswordPresenter2;
        this.payPassword = str;
    }

    @Override
    public String call(Map<String, Object> params) {
        // This changes the incoming map itself. Fed the empty map from checkPayPassword, the JSON
        // holds only this key.
        params.put("payPassword", this.payPassword);
        return JsonUtil.toJson(params);
    }
}
