/*
 * Requests a verification code. The map holding the mobile number from PhoneParamsAction is passed
 * unchanged to UserApi.getCheckCode, and its HttpResult Observable becomes the next stage of
 * PhonePresenter.sendVerifyCode.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class PhoneRequestFunc implements Func1<Map<String, Object>, Observable<HttpResult>> {
    //region field
    final private PhonePresenter presenter;
    //endregion

    //region 构造器
    PhoneRequestFunc(PhonePresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    @Override
    public Observable<HttpResult> call(Map<String, Object> params) {
        return ApiClientCache
                .create(UserApi.class).getCheckCode(params);
    }
}
