package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event shows the agreement dialog.
 */
class AddBankInfoAgreementDialogSubscriber extends UnsafeSubscriber<Void> {
  final AddBankInfoAct activity;

  AddBankInfoAgreementDialogSubscriber(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.showAgreementDialog();
  }
}
