/*
 * Calls submit on AddBankInfoAct for each event, ignoring the Void value.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class AddBankInfoSubmitAction implements Action1<Void> {
  final AddBankInfoAct activity;

  AddBankInfoSubmitAction(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.submit();
  }
}
