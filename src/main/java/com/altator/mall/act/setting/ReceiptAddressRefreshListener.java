package com.altator.mall.act.setting;

import com.altator.mall.presenter.account2.ReceiptAddressPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Hooks the address screen into the list widget's callbacks by calling back into the owning
 * activity.
 */
class ReceiptAddressRefreshListener implements XRecyclerView.LoadingListener {
  final ReceiptAddressAct activity;

  ReceiptAddressRefreshListener(ReceiptAddressAct activity) {
    this.activity = activity;
  }

  /**
   * onRefresh() reloads the full address list through the presenter. The cast assumes the
   * activity's presenter is a ReceiptAddressPresenter.
   */
  @Override public void onRefresh() {
    ((ReceiptAddressPresenter) activity.presenter).loadAddresses();
  }

  @Override public void onLoadMore() {

  }
}
