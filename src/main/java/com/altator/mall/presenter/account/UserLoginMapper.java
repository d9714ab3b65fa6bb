/*
 * Acts as the flatMap step of LoginPresenter.login, sending the map holding username and password
 * to UserApi.loginByMobile and returning the reply as HttpResult<User>.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class UserLoginMapper implements Func1<Map<String, Object>, Observable<HttpResult<User>>> {
    final LoginPresenter presenter;

    UserLoginMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult<User>> call(Map<String, Object> params) {
        // A UserApi client is taken from ApiClientCache on each call, and the map is passed on
        // unchanged.
        return ApiClientCache.create(UserApi.class).loginByMobile(params);
    }
}
