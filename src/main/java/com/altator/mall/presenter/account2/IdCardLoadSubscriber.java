/*
 * Hands the ID card from a load reply to the IdCardVerifyView through onIdCardVerified.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;

class IdCardLoadSubscriber extends ApiSubscriber<HttpResult<IdCard>> {
  final IdCardPresenter presenter;

  IdCardLoadSubscriber(IdCardPresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpResult<IdCard> result) {
    presenter.view.onIdCardVerified(result.data);
  }

  @Override
  public void setLoading(boolean loading) {
    // loading is not read; each call hides the loading indicator.
    presenter.view.hideLoading();
  }
}
