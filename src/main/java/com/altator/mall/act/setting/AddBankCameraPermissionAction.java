/*
 * Acts on the camera permission answer: AddBankAct's camera opens only when it is granted, and a
 * denial does nothing.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class AddBankCameraPermissionAction implements Action1<Boolean> {
  final AddBankAct activity;

  AddBankCameraPermissionAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Boolean granted) {
    if (granted) {
      activity.openCamera();
    }
  }
}
