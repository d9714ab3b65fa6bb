/*
 * Maps each Boolean emitted in an Rx chain to a Bitmap that BitmapUtil decodes from the Base64
 * text stored at construction. The emitted value does not change the result.
 */
package com.altator.mall.presenter;

import android.graphics.Bitmap;

import com.altator.mall.util.BitmapUtil;

import rx.functions.Func1;

/**
 * Decodes the base64Content passed to saveImageUrl.
 */
class DecodeBitmapFunc implements Func1<Boolean, Bitmap> {

    final HomePresenter presenter;
    final String base64Content;

    DecodeBitmapFunc(HomePresenter presenter, String base64Content) {
        this.presenter = presenter;
        this.base64Content = base64Content;
    }

    @Override
    public Bitmap call(Boolean granted) {
       return BitmapUtil.decodeBase64Bitmap(base64Content);
    }
}
