/*
 * Acts as the map step of ChangePasswordPresenter.changePassword, adding the account name, new
 * password and check code to the incoming map for ResetPasswordMapper.
 */
package com.altator.mall.presenter.account;

import java.util.Map;

import rx.functions.Func1;

class ResetPasswordParamInjector implements Func1<Map<String, Object>, Map<String, Object>> {
    final ChangePasswordPresenter presenter;
    final String username;
    final String newPassword;
    final String code;

    ResetPasswordParamInjector(ChangePasswordPresenter presenter, String username, String newPassword, String code) {
        this.presenter = presenter;
        this.username = username;
        this.newPassword = newPassword;
        this.code = code;
    }

    @Override
    public Map<String, Object> call(Map<String, Object> params) {
        // The keys username, newPassword and code are the ones resetPassword receives; they are
        // put into the incoming map, and that map is returned.
        params.put("username", this.username);
        params.put("newPassword", this.newPassword);
        params.put("code", this.code);
        return params;
    }
}
