package com.altator.mall.act.setting;

import rx.functions.Action1;

/**
 * Ignores the Void payload and submits the first step.
 */
class AddBankSubmitAction implements Action1<Void> {
  final AddBankAct activity;

  AddBankSubmitAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.submit();
  }
}
