/*
 * Turns the filled address map into a JSON request body and sends it to the create or update
 * address endpoint.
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

class AddressSaveFunc implements Func1<Map<String, Object>, Observable<HttpRes>> {
  final AddressPresenter presenter;
  final boolean isNew;

  AddressSaveFunc(AddressPresenter presenter, boolean isNew) {
    this.presenter = presenter;
    this.isNew = isNew;
  }

  @Override
  public Observable<HttpRes> call(Map<String, Object> params) {
    final String json = JsonUtil.toJson(params);
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    // With isNew true the body goes to saveAddress, otherwise to updateAddress; for example
    // AddressPresenter.saveAddress(addr, false) ends here in updateAddress.
    return isNew ? ApiClientCache.create(AddressApi.class).saveAddress(body) : ApiClientCache.create(AddressApi.class).updateAddress(body);
  }
}
