/*
 * Finishes a WeChat webpage share after ShareHelper downloads the share icon. null shows a long
 * failure toast; otherwise sendWebpage sends the message with the bitmap as thumbnail.
 */
package com.altator.mall.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.altator.mall.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

final class WeChatShareSubscriber implements ResultCallback<Bitmap> {

    final Context context;
    final WXMediaMessage message;
    final IWXAPI api;
    /**
     * The type from shareWebpage, passed on unchanged: 1 means a chat, anything else the timeline.
     */
    final int scene;

    WeChatShareSubscriber(Context context, WXMediaMessage message, IWXAPI api, int scene) {
        this.context = context;
        this.message = message;
        this.api = api;
        this.scene = scene;
    }

    @Override
    public void onResult(Bitmap shareIcon) {
        if (shareIcon == null) {
            ToastHelper.show(context, R.string.image_load_fail, true);
        } else {
            ShareHelper.sendWebpage(shareIcon, message, api, scene);
        }
    }
}
