/*
 * Passes the map holding verifyCode to UserApi.checkVerifyCode and returns that call's observable
 * for the chain to flatten.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class VerifyCodeFunc implements Func1<Map<String, Object>, Observable<HttpResult>> {
  final CheckCodePresenter presenter;

  VerifyCodeFunc(CheckCodePresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpResult> call(Map<String, Object> params) {
    // The map is handed over as is; no JSON body is built.
    return ApiClientCache.create(UserApi.class).checkVerifyCode(params);
  }
}
