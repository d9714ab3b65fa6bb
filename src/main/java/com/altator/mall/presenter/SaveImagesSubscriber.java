/*
 * Finishes saveImages: a null list from LoadImagesFunc shows the failure toast, otherwise every
 * bitmap is written through BitmapUtil.saveBitmap and the success toast is shown. The loading
 * dialog passed to saveImages is dismissed on both paths and when setLoading(true) arrives.
 */
package com.altator.mall.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.altator.mall.R;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.dialog.LoadingDialog;
import com.altator.mall.util.BitmapUtil;
import com.altator.mall.util.Logger;
import com.altator.mall.util.ToastHelper;

import java.util.List;

class SaveImagesSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    final Context context;

    final LoadingDialog dialog;

    SaveImagesSubscriber(HomePresenter host, Context context, LoadingDialog dialog) {
        this.presenter = host;
        this.context = context;
        this.dialog = dialog;
    }


    public void onImagesLoaded(List<Bitmap> bitmapList) {

        if (bitmapList == null) {

            ToastHelper.show(context, R.string.qrcode_save_fail, true);

            dialog.dismiss();

            Logger.log(" ---> success:1");

        } else {




            // An empty list skips the loop but still shows the success toast.
            for (int i = 0; i < bitmapList.size(); i++) {

                // Each file name is the current time in milliseconds, taken just before that
                // bitmap is saved.
                String fileName = String.valueOf(System.currentTimeMillis());

                BitmapUtil.saveBitmap(context, bitmapList.get(i), fileName);

            }

            ToastHelper.show(context, R.string.qrcode_save_success, true);

            dialog.dismiss();

            Logger.log(" ---> success:2" + bitmapList.size());
        }

    }

    @Override
    public void setLoading(boolean complete) {
        if (complete){
            ToastHelper.show(context, R.string.qrcode_save_fail, true);

            dialog.dismiss();
        }

        Logger.log(" ---> complete:" + complete);
    }

    @Override
    public void onSuccess(Object object) {
        List<Bitmap> bitmapList = (List<Bitmap>)object;

        onImagesLoaded(bitmapList);
    }
}
