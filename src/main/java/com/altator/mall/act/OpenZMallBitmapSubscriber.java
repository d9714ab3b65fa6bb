/*
 * Reports the outcome of the QR-code bitmap step with a toast: a null bitmap shows the fail
 * message, and any other bitmap shows authentication_success. Loading changes are ignored.
 */
package com.altator.mall.act;

import android.graphics.Bitmap;

import com.altator.mall.R;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.ToastHelper;

class OpenZMallBitmapSubscriber extends ApiSubscriber {

    final OpenZMallAct openZMall;

    OpenZMallBitmapSubscriber(OpenZMallAct openZMall) {
        this.openZMall = openZMall;
    }

    public void onSuccess(Bitmap bitmap) {
        if (null == bitmap) {
            ToastHelper.show(openZMall, R.string.fail, true);
        } else {
            ToastHelper.show(openZMall, R.string.authentication_success, true);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // ignore
    }

    @Override
    public void onSuccess(Object data) {
        // The untyped success value is cast to Bitmap, so any other type arriving here throws
        // ClassCastException.
        onSuccess((Bitmap) data);
    }
}
