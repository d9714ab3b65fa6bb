package com.altator.mall.act.setting;

import rx.functions.Action1;

/**
 * Ignores the Void payload and shows the supported banks.
 */
class AddBankSupportAction implements Action1<Void> {
  final AddBankAct activity;

  AddBankSupportAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.showSupportBanks();
  }
}
