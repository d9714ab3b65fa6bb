/*
 * Handles the reply to an address delete request by resetting the AddressPresenter's view form.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpRes;

class AddressDeleteSubscriber extends ApiSubscriber<HttpRes> {
  final AddressPresenter presenter;

  AddressDeleteSubscriber(AddressPresenter presenter) {this.presenter = presenter;}

  @Override
  public void onSuccess(HttpRes result) {
    // 重置表单
    presenter.view.onReset();
  }

  @Override
  public void setLoading(boolean loading) {
    // The loading argument is not read; each call shows the loading indicator.
    presenter.view.showLoading();
  }
}
