/*
 * Sends a user-info JSON string as an application/json body to UserApi.editUserInfo and returns
 * the HttpResult Observable. PayPasswordRequestFunc posts to this same endpoint.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class UpdateRequestFunc implements Func1<String, Observable<HttpResult>> {
    UpdateRequestFunc(ImageUploadPresenter presenter) {
    }

    @Override
    public Observable<HttpResult> call(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);
        return ApiClientCache.create(UserApi.class).editUserInfo(body);
    }
}
