package com.altator.mall.dialog;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.JsonUtil;

import java.util.Map;

import okhttp3.ah;
import okhttp3.as;

/**
 * Turns the filled parameter map into the getVerifyCode request.
 */
class RequestMapper implements rx.b.e<Map<String, Object>, rx.i<HttpResult>> {
    final VerifyCodeDialog dialog;

    RequestMapper(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public rx.i<HttpResult> a(Map<String, Object> data) {
        as body = as.create(ah.a("application/json"), JsonUtil.toJson2(data));
        return ApiClientCache.create(UserApi.class).getVerifyCode(body);
    }
}
