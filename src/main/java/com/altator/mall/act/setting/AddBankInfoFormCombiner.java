/*
 * Folds five bank info form inputs into one flag, disabling and greying the submit button whenever
 * any input is missing.
 */
package com.altator.mall.act.setting;

import android.text.TextUtils;

import com.altator.mall.R;

import rx.functions.Func5;

class AddBankInfoFormCombiner
    implements Func5<CharSequence, Boolean, Boolean, CharSequence, Boolean, Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoFormCombiner(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public Boolean call(CharSequence mobile, Boolean agreed, Boolean regionChosen,
      CharSequence branch, Boolean bankChosen) {
    // Example: a non-empty mobile with an empty branch fails this test, so false is returned; when
    // all pass, true is returned and the button is left as it is.
    if (!regionChosen || TextUtils.isEmpty(mobile.toString())
        || !agreed || TextUtils.isEmpty(branch.toString()) || !bankChosen) {
      activity.mSubmit.setEnabled(false);
      activity.mSubmit.setBackgroundResource(R.drawable.btn_gray_round);
      return false;
    } else {
      return true;
    }
  }
}
