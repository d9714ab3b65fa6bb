/*
 * Puts the entered code under the key verifyCode in the request map; it runs in doOnNext before
 * VerifyCodeFunc reads the map.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Action1;

class VerifyCodeParamsAction implements Action1<Map<String, Object>> {
  final CheckCodePresenter presenter;
  final String verifyCode;

  VerifyCodeParamsAction(CheckCodePresenter presenter, String verifyCode) {
    this.presenter = presenter;
    this.verifyCode = verifyCode;
  }

  @Override
  public void call(Map<String, Object> map) {
    map.put("verifyCode", verifyCode);
  }
}
