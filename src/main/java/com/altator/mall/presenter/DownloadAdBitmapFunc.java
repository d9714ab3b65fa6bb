/*
 * Map step in saveAdImage that downloads the bitmap at adUrl through BitmapUtil; the incoming
 * Boolean only triggers the call and is not read.
 */
package com.altator.mall.presenter;

import android.graphics.Bitmap;

import com.altator.mall.util.BitmapUtil;

import rx.functions.Func1;

class DownloadAdBitmapFunc implements Func1<Boolean, Bitmap> {

    final HomePresenter presenter;
    final String adUrl;

    DownloadAdBitmapFunc(HomePresenter presenter, String adUrl) {
        this.presenter = presenter;
        this.adUrl = adUrl;
    }


    @Override
    public Bitmap call(Boolean granted) {
        return BitmapUtil.downloadBitmap(adUrl);
    }
}
