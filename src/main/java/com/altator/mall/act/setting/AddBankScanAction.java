/*
 * Requests camera permission on AddBankAct for each event, ignoring the Void value.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class AddBankScanAction implements Action1<Void> {
  final AddBankAct activity;

  AddBankScanAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.requestCameraPermission();
  }
}
