/*
 * Posts a feedback JSON string as an application/json body to UserApi.addSuggestionInfo and
 * returns that call's observable for the chain to flatten.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class JsonRequestFunc implements Func1<String, Observable<HttpResult>> {
  final FeedbackPresenter owner;

  JsonRequestFunc(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public Observable<HttpResult> call(String json) {
    // 添加建议反馈信息
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    final UserApi api = ApiClientCache.create(UserApi.class);
    // Unlike the image upload funcs, this one does not log the JSON before sending.
    return api.addSuggestionInfo(body);
  }
}
