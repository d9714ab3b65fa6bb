/*
 * Fetches the user's ID card info from UserApi.getUserCardInfo; the incoming map is not sent and
 * only triggers the call.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class IdCardLoadFunc implements Func1<Map<String, Object>, Observable<HttpResult<IdCard>>> {
  final IdCardPresenter presenter;

  IdCardLoadFunc(IdCardPresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpResult<IdCard>> call(Map<String, Object> info) {
    final UserApi api = ApiClientCache.create(UserApi.class);
    // Returns the API observable for flatMap to merge into the chain.
    return api.getUserCardInfo();
  }
}
