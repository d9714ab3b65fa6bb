/*
 * Opens the address picker on AddBankInfoAct for each event; the Void value is ignored.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class AddBankInfoRegionAction implements Action1<Void> {
  final AddBankInfoAct activity;

  AddBankInfoRegionAction(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.showAddressPicker();
  }
}
