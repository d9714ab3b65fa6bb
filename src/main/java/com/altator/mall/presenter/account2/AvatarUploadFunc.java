/*
 * Logs the avatar JSON and posts it as an application/json body to UserApi.uploadUserCard,
 * returning that call's observable for the chain to flatten.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class AvatarUploadFunc implements Func1<String, Observable<HttpResult<User>>> {
  final AvatarPresenter presenter;

  AvatarUploadFunc(AvatarPresenter presenter) {this.presenter = presenter;}

  @Override
  public Observable<HttpResult<User>> call(String json) {
    // The whole JSON, including the Base64 image data, goes to Logger.
    Logger.log(json);
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
    final UserApi api = ApiClientCache.create(UserApi.class);
    return api.uploadUserCard(body);
  }
}
