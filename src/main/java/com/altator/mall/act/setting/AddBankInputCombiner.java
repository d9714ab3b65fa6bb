/*
 * Combines the owner name and card number texts into one flag for AddBankAct.
 */
package com.altator.mall.act.setting;

import android.text.TextUtils;

import com.altator.mall.R;

import rx.functions.Func2;

class AddBankInputCombiner implements Func2<CharSequence, CharSequence, Boolean> {
  final AddBankAct activity;

  AddBankInputCombiner(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public Boolean call(CharSequence ownerName, CharSequence cardNum) {
    // If either text is empty, the submit button is disabled and greyed and false is returned;
    // true leaves the button unchanged.
    if (TextUtils.isEmpty(ownerName.toString()) || TextUtils.isEmpty(cardNum.toString())) {
      activity.mSubmit.setEnabled(false);
      activity.mSubmit.setBackgroundResource(R.drawable.btn_gray_round);
      return false;
    } else {
      return true;
    }
  }
}
