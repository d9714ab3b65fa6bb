/*
 * Returns the incoming map unchanged; in loadIdCard it leaves the empty map as the value passed to
 * IdCardLoadFunc.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Func1;

class PassThroughMapFunc implements Func1<Map<String, Object>, Map<String, Object>> {
  final IdCardPresenter presenter;

  PassThroughMapFunc(IdCardPresenter presenter) {this.presenter = presenter;}

  @Override
  public Map<String, Object> call(Map<String, Object> info) {
    return info;
  }
}
