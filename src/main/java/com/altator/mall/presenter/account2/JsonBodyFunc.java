package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Serializes the param map to JSON with toJson; owner is unused.
 */
class JsonBodyFunc implements Func1<Map<String, Object>, String> {
  final FeedbackPresenter owner;

  JsonBodyFunc(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public String call(Map<String, Object> map) {
    return JsonUtil.toJson(map);
  }
}
