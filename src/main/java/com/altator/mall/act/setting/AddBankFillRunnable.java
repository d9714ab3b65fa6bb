package com.altator.mall.act.setting;

/**
 * Copies a scan result into the activity's bank info and card number field.
 */
class AddBankFillRunnable implements Runnable {
  final com.melremex.a.a.b_2 info;
  final AddBankCardListener outer;

  AddBankFillRunnable(AddBankCardListener outer, com.melremex.a.a.b_2 result) {
    this.outer = outer;
    info = result;
  }

  @Override public void run() {
    AddBankAct act = outer.activity;
    // Both bankInfo fields are set before the view update, because setText reads cardNum back from
    // bankInfo.
    act.bankInfo.bankName = info.j;
    act.bankInfo.cardNum = info.i;
    act.mBankNum.requestFocus();
    act.mBankNum.setText(act.bankInfo.cardNum);
    // cardNum must be non-null here. The cursor goes after the last character, e.g. 16 for a
    // 16-digit number.
    act.mBankNum.setSelection(act.bankInfo.cardNum.length());
  }
}
