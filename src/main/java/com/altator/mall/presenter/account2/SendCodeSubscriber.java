package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

/**
 * onCodeSent is called from onSuccess; setLoading is empty, so no loading indicator appears.
 */
class SendCodeSubscriber extends ApiSubscriber<HttpResult> {
  final CheckCodePresenter presenter;

  SendCodeSubscriber(CheckCodePresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpResult payload) {
    presenter.view.onCodeSent();
  }

  @Override
  public void setLoading(boolean loading) {
  }
}
