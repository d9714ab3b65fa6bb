/*
 * Logs a feedback image JSON string and posts it as an application/json body to
 * UserApi.uploadSuggestionImg, returning that call's observable for the chain to flatten.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class FeedbackImageUploadFunc implements Func1<String, Observable<HttpResult<IdCard>>> {
  final FeedbackPresenter owner;

  FeedbackImageUploadFunc(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public Observable<HttpResult<IdCard>> call(String json) {
    Logger.log(json);
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    final UserApi api = ApiClientCache.create(UserApi.class);
    // The reply is typed as HttpResult<IdCard>, the same type IdCardSubscriber consumes.
    return api.uploadSuggestionImg(body);
  }
}
