/*
 * Reports the outcome of saveAdImage with toasts: a non-null bitmap gives the success message and
 * null gives the failure message. setLoading(true) from ApiSubscriber also shows the failure
 * message, while setLoading(false) shows nothing.
 */
package com.altator.mall.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.altator.mall.R;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.ToastHelper;

class ImageSaveSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    final Context context;

    ImageSaveSubscriber(HomePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public void onBitmapSaved(Bitmap bitmap) {

        if (bitmap == null) {

            ToastHelper.show(context, R.string.qrcode_save_fail, true);

        } else {

            ToastHelper.show(context, R.string.qrcode_save_success, true);

        }

    }

    @Override
    public void setLoading(boolean complete) {

        if (complete) ToastHelper.show(context, R.string.qrcode_save_fail, true);

    }

    @Override
    public void onSuccess(Object object) {
        onBitmapSaved((Bitmap)object);
    }
}
