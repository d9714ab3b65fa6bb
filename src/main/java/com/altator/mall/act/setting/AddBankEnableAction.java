/*
 * Enables the AddBankAct submit button and gives it the yellow round background; the Boolean
 * argument is ignored, so every call enables it.
 */
package com.altator.mall.act.setting;

import com.altator.mall.R;

import rx.functions.Action1;

class AddBankEnableAction implements Action1<Boolean> {
  final AddBankAct activity;

  AddBankEnableAction(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void call(Boolean aBoolean) {
    activity.mSubmit.setEnabled(true);
    activity.mSubmit.setBackgroundResource(R.drawable.btn_yellow_round_selector);
  }
}
