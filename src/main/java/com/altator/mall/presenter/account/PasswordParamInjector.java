/*
 * Acts as the map step of LoginPresenter.login, adding the credentials to the incoming map that
 * UserLoginMapper then sends to UserApi.loginByMobile.
 */
package com.altator.mall.presenter.account;

import java.util.Map;

import rx.functions.Func1;

class PasswordParamInjector implements Func1<Map<String, Object>, Map<String, Object>> {
    final LoginPresenter presenter;
    final String username;
    final String password;

    PasswordParamInjector(LoginPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public Map<String, Object> call(Map<String, Object> params) {
        // The keys are "username" and "password"; null values are stored as given, and existing
        // entries with these keys are replaced.
        params.put("username", this.username);
        params.put("password", this.password);
        return params;
    }
}
