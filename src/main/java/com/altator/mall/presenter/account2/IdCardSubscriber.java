/*
 * Hands an ID card reply to the FeedbackPresenter's view through onIdCardLoaded.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;

class IdCardSubscriber extends ApiSubscriber<HttpResult<IdCard>> {
  final FeedbackPresenter owner;

  IdCardSubscriber(FeedbackPresenter owner) {this.owner = owner;}

  @Override
  public void onSuccess(HttpResult<IdCard> result) {
    // Passes result.data as is, without a null check.
    owner.view.onIdCardLoaded(result.data);
  }

  @Override
  public void setLoading(boolean loading) {
    // loading is not read; each call hides the loading indicator.
    owner.view.hideLoading();
  }
}
