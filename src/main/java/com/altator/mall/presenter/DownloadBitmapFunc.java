package com.altator.mall.presenter;

import android.graphics.Bitmap;

import com.altator.mall.util.BitmapUtil;

import rx.functions.Func1;

/**
 * The url field holds the base64Content passed to saveImageUrl; it is decoded as base64.
 */
class DownloadBitmapFunc implements Func1<Boolean, Bitmap> {

    final HomePresenter presenter;
    final String url;

    DownloadBitmapFunc(HomePresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public Bitmap call(Boolean granted) {
       return BitmapUtil.decodeBase64Bitmap(url);
    }
}
