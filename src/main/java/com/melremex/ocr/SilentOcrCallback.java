/*
 * Given to the OCR SDK at init: success calls a() on the result and drops it, and failure prints
 * the stack trace.
 */
package com.melremex.ocr;

import com.baidu.ocr.sdk.exception.OCRError;

final class SilentOcrCallback implements com.baidu.ocr.sdk.d<com.baidu.ocr.sdk.model.a_2> {

  @Override
  public void a(com.baidu.ocr.sdk.model.a_2 result) {
    result.a();
  }

  @Override
  public void a(OCRError ocrError) {
    ocrError.printStackTrace();
  }
}
