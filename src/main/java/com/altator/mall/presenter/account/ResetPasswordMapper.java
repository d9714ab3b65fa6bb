/*
 * Acts as the flatMap step of ChangePasswordPresenter.changePassword, sending the map filled by
 * ResetPasswordParamInjector to UserApi.resetPassword.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class ResetPasswordMapper implements Func1<Map<String, Object>, Observable<HttpResult>> {
    final ChangePasswordPresenter presenter;

    ResetPasswordMapper(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult> call(Map<String, Object> params) {
        // A client is taken from ApiClientCache on every call, and the map is passed on unchanged.
        return ApiClientCache.create(UserApi.class).resetPassword(params);
    }
}
