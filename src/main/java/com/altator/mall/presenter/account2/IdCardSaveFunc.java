/*
 * Logs the ID card JSON and posts it as an application/json body to UserApi.saveUserCardInfo,
 * returning the call's observable for the chain to flatten.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class IdCardSaveFunc implements Func1<String, Observable<HttpResult>> {
  final IdCardPresenter presenter;

  IdCardSaveFunc(IdCardPresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpResult> call(String json) {
    Logger.log(json);
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    final UserApi api = ApiClientCache.create(UserApi.class);
    // The untyped HttpResult reply goes on to IdCardSaveSubscriber.
    return api.saveUserCardInfo(body);
  }
}
