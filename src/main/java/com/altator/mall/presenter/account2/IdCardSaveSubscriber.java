/*
 * Reacts to an ID card save reply by calling showLoading on the view, while setLoading calls
 * hideLoading whatever its argument.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class IdCardSaveSubscriber extends ApiSubscriber<HttpResult> {
  final IdCardPresenter presenter;

  IdCardSaveSubscriber(IdCardPresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpResult payload) {
    presenter.view.showLoading();
  }

  @Override
  public void setLoading(boolean loading) {
    presenter.view.hideLoading();
  }
}
