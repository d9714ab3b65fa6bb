/*
 * Rx flatMap step of the pay-password check. It wraps the JSON from SignPayPasswordFunc in an
 * application/json body and posts it to UserApi's pay-verify endpoint. Since retryWhen follows
 * this step, each retry runs the whole chain again, including this call.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Func1;
import rx.Observable;

class PasswordRequestFunc implements Func1<String, Observable<HttpResult>> {
    final CheckPayPasswordPresenter presenter;


    PasswordRequestFunc(CheckPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult> call(String signedJson) {
        // The body carries the pay password, so it is not logged
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), signedJson);
        return ApiClientCache.create(UserApi.class).payVerify(body);
    }
}
