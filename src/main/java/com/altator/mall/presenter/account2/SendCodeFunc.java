/*
 * Sends the filled map, holding the mobile number, to UserApi.getCheckCode and returns that call's
 * observable for the send-code chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class SendCodeFunc implements Func1<Map<String, Object>, Observable<HttpResult>> {
  final CheckCodePresenter presenter;

  SendCodeFunc(CheckCodePresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpResult> call(Map<String, Object> map) {
    // The map is passed directly, not serialized to a JSON body as the address and ID card calls
    // are.
    return ApiClientCache.create(UserApi.class).getCheckCode(map);
  }
}
