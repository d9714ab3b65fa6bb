/*
 * Returns its Boolean argument unchanged; the AddBankInfoAct reference is stored but not read.
 */
package com.altator.mall.act.setting;

import rx.functions.Func1;

class AddBankInfoIdentityFunc implements Func1<Boolean, Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoIdentityFunc(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public Boolean call(Boolean value) {
    return value;
  }
}
