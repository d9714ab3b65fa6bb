/*
 * Returns the incoming param map unchanged, so a map step leaves the stream's value as it was.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Func1;

class IdentityMapFunc implements Func1<Map<String, Object>, Map<String, Object>> {
  final FeedbackPresenter owner;

  IdentityMapFunc(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public Map<String, Object> call(Map<String, Object> params) {
    return params;
  }
}
