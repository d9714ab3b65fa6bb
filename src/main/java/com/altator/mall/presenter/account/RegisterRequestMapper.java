/*
 * Acts as the flatMap step of RegisterPresenter.register, sending the filled map to
 * UserApi.registerUser and returning the reply typed as HttpResult<User>.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class RegisterRequestMapper implements Func1<Map<String, Object>, Observable<HttpResult<User>>> {
    final RegisterPresenter presenter;

    RegisterRequestMapper(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult<User>> call(Map<String, Object> params) {
        // The map arrives from RegisterFormInjector with mobile, password and code already in it,
        // and is passed on unchanged.
        return ApiClientCache.create(UserApi.class).registerUser(params);
    }
}
