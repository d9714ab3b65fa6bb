/*
 * Runs on the UI thread after a successful OCR. It records which side of the ID card was read,
 * then starts the upload of the captured photo. For the front, the OCR result is kept on
 * IdCardOCRAct and isFrontPending is set; for the back, the flag is cleared.
 */
package com.altator.mall.act.setting;

import com.melremex.ocr.GeneralOcrResult;
import com.melremex.ocr.OcrResult;

class IdCardOCRUiRunnable implements Runnable {

    private final IdCardOCRUploadCallback callback;
    private final OcrResult result;

    IdCardOCRUiRunnable(IdCardOCRUploadCallback callback, OcrResult ocrResult) {
        this.callback = callback;
        this.result = ocrResult;
    }

    @Override public void run() {
        if(callback.side.equals("front")) {
            // The cast assumes a front-side result is a GeneralOcrResult; any other OcrResult type
            // throws ClassCastException here.
            callback.activity.ocrResult = (GeneralOcrResult) result;
            callback.activity.isFrontPending = true;
        } else if(callback.side.equals("back")) {
            callback.activity.isFrontPending = false;
        }

        // The upload runs for every side value, including one that is neither "front" nor "back";
        // in that case the fields above keep their earlier values.
        callback.activity.presenter.uploadAvatar(
                callback.activity, callback.activity.photoFile.getAbsolutePath());
    }
}
