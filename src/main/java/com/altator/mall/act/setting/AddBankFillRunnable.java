package com.altator.mall.act.setting;

/**
 * Copies a scan result into the activity's bank info and card number field.
 */
class AddBankFillRunnable implements Runnable {
  final com.melremex.ocr.OcrResult info;
  final AddBankCardListener outer;

  AddBankFillRunnable(AddBankCardListener outer, com.melremex.ocr.OcrResult result) {
    this.outer = outer;
    info = result;
  }

  @Override public void run() {
    AddBankAct act = outer.activity;
    // Both bankCard fields are set before the view update, because setText reads cardNum back from
    // bankCard.
    act.bankCard.bankName = info.j;
    act.bankCard.cardNum = info.cardNumber;
    act.mBankNum.requestFocus();
    act.mBankNum.setText(act.bankCard.cardNum);
    // cardNum must be non-null here. The cursor goes after the last character, e.g. 16 for a
    // 16-digit number.
    act.mBankNum.setSelection(act.bankCard.cardNum.length());
  }
}
