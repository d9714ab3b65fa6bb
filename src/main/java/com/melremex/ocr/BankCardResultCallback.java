/*
 * Turns the OCR SDK's bank-card callbacks into a fresh OcrResult for each success or failure and
 * passes it to the listener, if one was given.
 */
package com.melremex.ocr;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;

final class BankCardResultCallback implements com.baidu.ocr.sdk.d<BankCardResult> {

  final OcrListener listener;

  BankCardResultCallback(OcrListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(OCRError ocrError) {
    OcrResult result = new OcrResult();

    result.errorCode = ocrError.a();

    if (listener != null) {
      listener.onFailure(result);
    }
  }

  @Override
  public void a(BankCardResult bankCardResult) {

    OcrResult result = new OcrResult();
    result.cardNumber = bankCardResult.c();
    result.j = bankCardResult.a();
    // The card type is stored by enum ordinal, so its meaning depends on the enum's declaration
    // order; errorCode 0 marks success.
    result.cardType = bankCardResult.b().ordinal();
    result.errorCode = 0;

    if (listener != null) {
      listener.onSuccess(result);
    }
  }


}
