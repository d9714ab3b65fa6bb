/*
 * Turns the OCR SDK's ID-card replies into results for an OcrListener. A failure becomes a plain
 * OcrResult that holds only the error value. A success fills a GeneralOcrResult one field at a
 * time and passes it to onSuccess.
 */
package com.melremex.ocr;

import android.util.Log;

import com.baidu.ocr.sdk.exception.OCRError;

final class GeneralResultCallback implements com.baidu.ocr.sdk.d<com.baidu.ocr.sdk.model.d> {

  final OcrListener listener;

  GeneralResultCallback(OcrListener listener) {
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
  public void a(com.baidu.ocr.sdk.model.d response) {

    // Logs every response at error level, even a null one, before the null check below.
    Log.e("---->", "result" + response);
    // A null response or a missing listener is dropped silently, so neither onSuccess nor
    // onFailure is called.
    if (response != null && listener != null) {
      GeneralOcrResult result = new GeneralOcrResult();
      result.errorCode = 0;

      // Each field is copied only when the SDK returned that entry; the others are left unset by
      // this method.
      if (response.d() != null) {
        result.j = response.d().b();
      }

      if (response.a() != null) {
        result.name = response.a().b();
      }

      if (response.b() != null) {
        result.idNumber = response.b().b();
      }

      if (response.c() != null) {
        result.gender = response.c().b();
      }

      if (response.e() != null) {
        result.birthday = response.e().b();
      }

      if (response.f() != null) {
        result.address = response.f().b();
      }

      if (response.h() != null) {
        result.signDate = response.h().b();
      }

      if (response.g() != null) {
        result.issueAuthority = response.g().b();
      }

      if (response.i() != null) {
        result.expiryDate = response.i().b();
      }
      listener.onSuccess(result);
    }
  }

}
