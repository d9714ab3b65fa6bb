package com.altator.mall.presenter.withdraw;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Withdraw;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.ah;
import okhttp3.as;

import rx.b.e;
import rx.i;

/**
 * Posts the signed withdraw JSON to applyWithdraw.
 */
class WithdrawRequestFunc implements e<String, i<HttpResult<Withdraw>>> {

    final WithdrawPresenter presenter;

    WithdrawRequestFunc(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public i<HttpResult<Withdraw>> a(String signedJson) {
        Logger.log(signedJson);
        as body = as.create(ah.a("application/json"), signedJson);
        // The JSON string goes out unchanged as an "application/json" body.
        return ApiClientCache.create(UserApi.class).applyWithdraw(body);
    }
}
