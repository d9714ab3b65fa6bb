/*
 * OCR listener for one card side of IdCardOCRAct. Both outcomes are moved onto the UI thread:
 * success through an IdCardOCRUiRunnable and failure through this object's own run.
 * IdCardOCRUiRunnable reads the side string to decide which fields it sets.
 */
package com.altator.mall.act.setting;

import com.altator.mall.R;
import com.altator.mall.util.ToastHelper;
import com.melremex.ocr.OcrListener;
import com.melremex.ocr.OcrResult;

class IdCardOCRUploadCallback implements OcrListener, Runnable {

    /**
     * Package-visible so that IdCardOCRUiRunnable can reach the activity and the side.
     */
    final IdCardOCRAct activity;

    final String side;

    IdCardOCRUploadCallback(IdCardOCRAct activity, String side) {
        this.activity = activity;
        this.side = side;
    }

    @Override public void onSuccess(OcrResult ocrResult) {
        // A separate runnable carries the result, because run on this object is kept for the
        // failure path.
        activity.runOnUiThread(new IdCardOCRUiRunnable(this, ocrResult));
    }

    /**
     * On failure, run() is posted with runOnUiThread too.
     */
    @Override public void onFailure(OcrResult ocrResult) {
        activity.runOnUiThread(this);
    }

    /**
     * Hides the loading view and shows the failure toast.
     */
    @Override public void run() {
        activity.mLoadingView.setVisibility(android.view.View.GONE);
        ToastHelper.show(activity, R.string.idcard_ocr_failed, true);
    }
}
