/*
 * Acts as the second step of LoginPresenter.registerExperienceUser. It wraps the JSON string built
 * by JsonMapper in an OkHttp request body and sends it through UserApi.registerExperienceUser.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

class JsonBodyMapper implements Func1<String, Observable<HttpResult<User>>> {
    final LoginPresenter presenter;

    JsonBodyMapper(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult<User>> call(String json) {
        // The string is sent unchanged with content type application/json; because no charset is
        // given, OkHttp encodes it as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return ApiClientCache.create(UserApi.class).registerExperienceUser(body);
    }
}
