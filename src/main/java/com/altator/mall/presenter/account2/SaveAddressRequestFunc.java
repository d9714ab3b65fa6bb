/*
 * Serializes the address map with JsonUtil.toJson, wraps it as an application/json body and posts
 * it to AddressApi.updateAddress. Unlike in AddressListRequestFunc, the map is not passed directly
 * but sent as a JSON body.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.AddressApi;
import com.altator.mall.model.HttpRes;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.JsonUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class SaveAddressRequestFunc implements Func1<Map<String, Object>, Observable<HttpRes>> {
    SaveAddressRequestFunc(ReceiptAddressPresenter presenter) {
    }

    @Override
    public Observable<HttpRes> call(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtil.toJson(params));
        return ApiClientCache.create(AddressApi.class)
                .updateAddress(body);
    }
}
