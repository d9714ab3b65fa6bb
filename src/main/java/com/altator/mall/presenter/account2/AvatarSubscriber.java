/*
 * Passes the URL from an avatar upload reply to the TextInputView as changed text.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

class AvatarSubscriber extends ApiSubscriber<HttpResult<User>> {
  final AvatarPresenter presenter;

  AvatarSubscriber(AvatarPresenter presenter) {this.presenter = presenter;}

  @Override public void onSuccess(HttpResult<User> data) {
    // Reads url from the User in the reply; data must be non-null here.
    presenter.view.onTextChanged(data.data.url);
  }

  @Override public void setLoading(boolean loading) {
    presenter.view.onSubmit();
  }
}
