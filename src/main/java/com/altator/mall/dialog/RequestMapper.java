/*
 * Turns the filled parameter map into the getVerifyCode request. JsonUtil serializes the map into
 * an application/json body, which goes through a UserApi client from ApiClientCache.create;
 * flatMap then follows the returned Observable.
 */
package com.altator.mall.dialog;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.JsonUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class RequestMapper implements rx.functions.Func1<Map<String, Object>, rx.Observable<HttpResult>> {
    final VerifyCodeDialog dialog;

    RequestMapper(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public rx.Observable<HttpResult> call(Map<String, Object> data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(data));
        return ApiClientCache.create(UserApi.class).getVerifyCode(body);
    }
}
