package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event shows the agreement dialog.
 */
class AddBankInfoDoneSubscriber extends UnsafeSubscriber<Void> {
  final AddBankInfoAct activity;

  AddBankInfoDoneSubscriber(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.showAgreementDialog();
  }
}
