package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.adapter.ReceiptAddressCallback;
import com.altator.mall.model.Address;
import com.altator.mall.presenter.account2.ReceiptAddressPresenter;

/**
 * Forwards per-item actions from the address list to the activity: edit, and onDelete, which
 * makes the address the default one.
 */
class ReceiptAddressItemListener implements ReceiptAddressCallback {
  final ReceiptAddressAct activity;

  ReceiptAddressItemListener(ReceiptAddressAct activity) {
    this.activity = activity;
  }

  @Override public void onEdit(Address address) {
    // The value 21 is passed through unchanged to openEditAddress together with the chosen
    // address.
    activity.openEditAddress(21, address);
  }

  @Override public void onDelete(Address address) {
    // The loading view is shown before the presenter call so that it is already visible while the
    // request runs.
    activity.mLoading.setVisibility(View.VISIBLE);
    ((ReceiptAddressPresenter) activity.presenter).saveAddress(address);
  }
}
