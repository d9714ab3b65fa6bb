/*
 * Rx step that wraps a JSON string as a request body and returns the editUserInfo observable from
 * the UserApi that ApiClientCache supplies.
 */
package com.altator.mall.act.setting;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Func1;
import rx.Observable;

class EditTextRequestFunc implements Func1<String, Observable<HttpResult>> {

    private final EditTextAct activity;

    EditTextRequestFunc(EditTextAct activity) {
        this.activity = activity;
    }

    @Override public Observable<HttpResult> call(String body) {
        // MediaType.parse gives the body its application/json content type, so the string is sent
        // as JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        UserApi userApi = ApiClientCache.create(UserApi.class);
        return userApi.editUserInfo(requestBody);
    }
}
