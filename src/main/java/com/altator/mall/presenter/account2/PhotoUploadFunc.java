/*
 * Posts a JSON string, exactly as received, as an application/json body to
 * UserApi.uploadUserPhoto. It returns an Observable of HttpResult<User> for the
 * ImageUploadPresenter chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class PhotoUploadFunc implements Func1<String, Observable<HttpResult<User>>> {
    PhotoUploadFunc(ImageUploadPresenter presenter) {
    }

    @Override
    public Observable<HttpResult<User>> call(String json) {
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"), json);
        return ApiClientCache.create(UserApi.class)
                .uploadUserPhoto(body);
    }
}
