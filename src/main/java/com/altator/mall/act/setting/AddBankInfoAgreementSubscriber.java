package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the agreement page.
 */
class AddBankInfoAgreementSubscriber extends UnsafeSubscriber<Void> {
  final AddBankInfoAct activity;

  AddBankInfoAgreementSubscriber(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openAgreement();
  }
}
