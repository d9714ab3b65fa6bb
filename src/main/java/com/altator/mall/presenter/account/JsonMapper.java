package com.altator.mall.presenter.account;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Serialises the whole parameter map with JsonUtil.toJson for the registerExperienceUser request.
 */
class JsonMapper implements Func1<Map<String, Object>, String> {
    final LoginPresenter presenter;

    JsonMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String call(Map<String, Object> params) {
        return JsonUtil.toJson(params);
    }
}
