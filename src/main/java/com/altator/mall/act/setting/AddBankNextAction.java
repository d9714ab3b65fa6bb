package com.altator.mall.act.setting;

import rx.functions.Action1;

/**
 * Moves to the next step only for true. A false value is ignored.
 */
class AddBankNextAction implements Action1<Boolean> {
  final AddBankAct activity;

  AddBankNextAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Boolean aBoolean) {
    if (aBoolean) {
      activity.openCamera();
    }
  }
}
