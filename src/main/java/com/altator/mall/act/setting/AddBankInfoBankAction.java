/*
 * Opens the bank type picker on AddBankInfoAct for each event, ignoring the Void value.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class AddBankInfoBankAction implements Action1<Void> {
  final AddBankInfoAct activity;

  AddBankInfoBankAction(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.showBankTypePicker();
  }
}
