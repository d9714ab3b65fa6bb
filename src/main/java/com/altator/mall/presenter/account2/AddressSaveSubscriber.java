/*
 * Reports a finished address save or update to the AddressPresenter's view through onSave.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpRes;

class AddressSaveSubscriber extends ApiSubscriber<HttpRes> {
  final AddressPresenter presenter;

  AddressSaveSubscriber(AddressPresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpRes result) {
    presenter.view.onSave();
  }

  @Override
  public void setLoading(boolean loading) {
    // loading is not read, so every call shows the loading indicator.
    presenter.view.showLoading();
  }
}
