package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

/**
 * onCodeChecked is called from onSuccess; setLoading does nothing, so no loading indicator appears.
 */
class VerifyCodeSubscriber extends ApiSubscriber<HttpResult> {
  final CheckCodePresenter presenter;

  VerifyCodeSubscriber(CheckCodePresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpResult payload) {
    presenter.view.onCodeChecked();
  }

  @Override
  public void setLoading(boolean loading) {
  }
}
