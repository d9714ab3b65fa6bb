/*
 * Acts as the flatMap step of RegisterPresenter.sendCode, sending the map that RegisterMobileParam
 * filled to UserApi.getCheckCode.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class RegisterCodeMapper implements Func1<Map<String, Object>, Observable<HttpResult>> {
    final RegisterPresenter presenter;

    RegisterCodeMapper(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult> call(Map<String, Object> params) {
        // A UserApi client is taken from ApiClientCache on every call, and the map is passed on
        // unchanged.
        return ApiClientCache.create(UserApi.class).getCheckCode(params);
    }
}
