/*
 * Fetches the list of suggestion types as strings from UserApi.getSuggestionTypes; the incoming
 * param map only triggers the call and is not sent.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.model.HttpResult;
import com.altator.mall.api.UserApi;
import com.altator.mall.util.ApiClientCache;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class LoadStringListFunc implements Func1<Map<String, Object>, Observable<HttpResult<List<String>>>> {
  final FeedbackPresenter owner;

  LoadStringListFunc(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public Observable<HttpResult<List<String>>> call(Map<String, Object> params) {
    final UserApi api = ApiClientCache.create(UserApi.class);
    // Returns the API observable for flatMap to merge into the stream.
    return api.getSuggestionTypes();
  }
}
