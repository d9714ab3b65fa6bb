package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Serializes the filled map with toJson; presenter is unused.
 */
class ToJsonFunc implements Func1<Map<String, Object>, String> {
  final AvatarPresenter presenter;

  ToJsonFunc(AvatarPresenter presenter) {this.presenter = presenter;}

  @Override
  public String call(Map<String, Object> map) {
    return JsonUtil.toJson(map);
  }
}
