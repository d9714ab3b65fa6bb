/*
 * Wraps the password JSON as an application/json request body and posts it through
 * UserApi.editUserInfo, the same endpoint UpdateRequestFunc uses. Errors from this Observable are
 * what trigger the retry in PayPasswordPresenter.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class PayPasswordRequestFunc implements Func1<String, Observable<HttpResult>> {
    PayPasswordRequestFunc(PayPasswordPresenter presenter) {
    }

    @Override
    public Observable<HttpResult> call(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);
        return ApiClientCache.create(UserApi.class).editUserInfo(body);
    }
}
