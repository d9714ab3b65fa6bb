/*
 * Callback contract for OCR results: success and failure both receive an OcrResult.
 */
package com.melremex.ocr;

public interface OcrListener{

    void onSuccess(OcrResult result);

    void onFailure(OcrResult result);
}
