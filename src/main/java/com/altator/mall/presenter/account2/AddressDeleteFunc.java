/*
 * Turns a parameter map into the delete-address request. The map is serialized with JsonUtil and
 * sent as the request body, and the API's observable is returned for flatMap to subscribe.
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

/**
 * Posts the params as an application/json body to deleteAddress. The map arrives already filled by
 * AddressIdParamsAction.
 */
class AddressDeleteFunc implements Func1<Map<String, Object>, Observable<HttpRes>> {
  final AddressPresenter presenter;

  AddressDeleteFunc(AddressPresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpRes> call(Map<String, Object> params) {
    final String json = JsonUtil.toJson(params);
    // The body is exactly the JSON text, so the map's keys become the field names unchanged.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    return ApiClientCache.create(AddressApi.class).deleteAddress(body);
  }
}
