package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.ah;
import okhttp3.as;

import rx.b.e;
import rx.i;

class PasswordRequestFunc implements e<String, i<HttpResult>> {
    final PayPasswordPresenter2 presenter;


    PasswordRequestFunc(PayPasswordPresenter2 PayPasswordPresenter2) {
        this.presenter = PayPasswordPresenter2;
    }

    /**
     * The signed JSON string is sent unchanged as the body, with media type "application/json".
     */
    @Override
    public i<HttpResult> a(String signedJson) {
        // The body carries the pay password, so it is not logged
        as body = as.create(ah.a("application/json"), signedJson);
        return ApiClientCache.create(UserApi.class).payVerify(body);
    }
}
