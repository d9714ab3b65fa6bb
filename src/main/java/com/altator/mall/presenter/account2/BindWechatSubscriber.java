/*
 * Reports a completed WeChat bind to the AccountPresenter's ProfileView through onSave.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class BindWechatSubscriber extends ApiSubscriber<HttpResult> {
  final AccountPresenter presenter;

  BindWechatSubscriber(AccountPresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpResult result) {
    presenter.view.onSave();
  }

  @Override
  public void setLoading(boolean loading) {
    // loading is not read; showLoading runs on every call.
    presenter.view.showLoading();
  }
}
