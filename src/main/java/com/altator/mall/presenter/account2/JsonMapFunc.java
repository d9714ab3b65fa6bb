/*
 * Serializes the map given at construction to JSON, ignoring the map that flows in from the chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

class JsonMapFunc implements Func1<Map<String, Object>, String> {
  final IdCardPresenter presenter;
  /**
   * Raw Map, so keys and values of any type reach toJson.
   */
  final Map params;

  JsonMapFunc(IdCardPresenter presenter, Map params) {
    this.presenter = presenter;
    this.params = params;
  }

  @Override
  public String call(Map<String, Object> info) {
    return JsonUtil.toJson(params);
  }
}
