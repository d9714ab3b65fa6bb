/*
 * flatMap step of submitWithdraw. It logs the JSON from WithdrawSignFunc, wraps it in an
 * application/json body and posts it to UserApi's apply-withdraw endpoint, emitting the HttpResult
 * of Withdraw that WithdrawSubscriber receives.
 */
package com.altator.mall.presenter.withdraw;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Withdraw;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Func1;
import rx.Observable;

class WithdrawRequestFunc implements Func1<String, Observable<HttpResult<Withdraw>>> {

    final WithdrawPresenter presenter;

    WithdrawRequestFunc(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public Observable<HttpResult<Withdraw>> call(String signedJson) {
        Logger.log(signedJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), signedJson);
        return ApiClientCache.create(UserApi.class).applyWithdraw(body);
    }
}
