/*
 * Acts as the flatMap step of LoginPresenter.sendVerifyCode, sending the map with the "mobile"
 * entry that MobileParamInjector put there to UserApi.getCheckCode.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class LoginMapper implements Func1<Map<String, Object>, Observable<HttpResult>> {
    final LoginPresenter presenter;

    LoginMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult> call(Map<String, Object> params) {
        // RegisterCodeMapper and SendCodeMapper make this same call for their own presenters.
        return ApiClientCache.create(UserApi.class).getCheckCode(params);
    }
}
