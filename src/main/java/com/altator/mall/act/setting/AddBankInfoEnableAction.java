/*
 * Enables the AddBankInfoAct submit button with the yellow round background whatever Boolean
 * arrives; disabling is done only in AddBankInfoFormCombiner.
 */
package com.altator.mall.act.setting;

import com.altator.mall.R;

import rx.functions.Action1;

class AddBankInfoEnableAction implements Action1<Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoEnableAction(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Boolean aBoolean) {
    activity.mSubmit.setEnabled(true);
    activity.mSubmit.setBackgroundResource(R.drawable.btn_yellow_round_selector);
  }
}
