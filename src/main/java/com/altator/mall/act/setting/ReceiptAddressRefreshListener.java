package com.altator.mall.act.setting;

import com.altator.mall.presenter.account2.AddressPresenter2;

/**
 * Hooks the address screen into the list widget's callbacks by calling back into the owning
 * activity.
 */
class ReceiptAddressRefreshListener implements com.jcodecraeer.xrecyclerview.h {
  final ReceiptAddressAct activity;

  ReceiptAddressRefreshListener(ReceiptAddressAct activity) {
    this.activity = activity;
  }

  /**
   * a() reloads the full address list through the presenter. The cast assumes the activity's
   * presenter is an AddressPresenter2.
   */
  @Override public void a() {
    ((AddressPresenter2) activity.presenter).loadAddresses();
  }

  @Override public void b() {

  }
}
