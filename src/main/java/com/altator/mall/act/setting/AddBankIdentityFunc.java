/*
 * Returns its Boolean argument unchanged; the AddBankAct reference it holds is not read by call.
 */
package com.altator.mall.act.setting;

import rx.functions.Func1;

class AddBankIdentityFunc implements Func1<Boolean, Boolean> {
  final AddBankAct activity;

  AddBankIdentityFunc(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public Boolean call(Boolean value) {
    return value;
  }
}
