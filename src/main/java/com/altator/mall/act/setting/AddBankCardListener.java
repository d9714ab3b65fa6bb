package com.altator.mall.act.setting;

import com.altator.mall.R;
import com.altator.mall.util.ToastHelper;

/**
 * Receives the card scan callbacks for the add bank screen.
 */
class AddBankCardListener implements com.melremex.ocr.OcrListener, Runnable {
  final AddBankAct activity;

  AddBankCardListener(AddBankAct activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(com.melremex.ocr.OcrResult result) {
    // The result is posted with runOnUiThread because the runnable updates views.
    activity.runOnUiThread(new AddBankFillRunnable(this, result));
  }

  @Override public void onFailure(com.melremex.ocr.OcrResult result) {
    // onFailure() only shows a failure toast, through run() on the UI thread. The result is not used.
    activity.runOnUiThread(this);
  }

  @Override public void run() {
    ToastHelper.show(activity, R.string.ocr_name_card_failure, true);
  }
}
