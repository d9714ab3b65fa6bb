/*
 * Puts the phone number under the key mobile in the request map for the send-code call.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Action1;

class MobileParamsAction implements Action1<Map<String, Object>> {
  final CheckCodePresenter presenter;
  final String mobile;

  MobileParamsAction(CheckCodePresenter presenter, String mobile) {
    this.presenter = presenter;
    this.mobile = mobile;
  }

  @Override
  public void call(Map<String, Object> map) {
    map.put("mobile", mobile);
  }
}
