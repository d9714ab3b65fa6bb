/*
 * Handles a plain HttpResult reply for FeedbackPresenter: onSuccess calls showLoading on the view
 * and setLoading calls hideLoading.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class ResultSubscriber extends ApiSubscriber<HttpResult> {
  final FeedbackPresenter owner;

  ResultSubscriber(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public void onSuccess(HttpResult payload) {
    owner.view.showLoading();
  }

  @Override
  public void setLoading(boolean loading) {
    owner.view.hideLoading();
  }
}
