/*
 * Rx step that ignores the Boolean it receives, even false. It passes the held input stream and
 * the qr_code_img_title string to BitmapUtil.decodeAndSave and returns that bitmap downstream.
 */
package com.altator.mall.act;

import android.graphics.Bitmap;

import com.altator.mall.R;
import com.altator.mall.util.BitmapUtil;
import rx.functions.Func1;

import java.io.InputStream;

class BitmapDecodeFunc implements Func1<Boolean, Bitmap> {

    final OpenZMallAct openZMall;

    final InputStream stream;

    BitmapDecodeFunc(OpenZMallAct openZMall, InputStream stream) {
        this.openZMall = openZMall;
        this.stream = stream;
    }

    @Override
    public Bitmap call(Boolean permissionGranted) {
        String title = openZMall.getResources().getString(R.string.qr_code_img_title);
        return BitmapUtil.decodeAndSave(stream, title);
    }
}
