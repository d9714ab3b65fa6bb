package com.altator.mall.act.setting;

import rx.functions.Action1;

/**
 * Ignores the Void payload and submits the first step.
 */
class AddBankSupportAction implements Action1<Void> {
  final AddBankAct activity;

  AddBankSupportAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.submit();
  }
}
