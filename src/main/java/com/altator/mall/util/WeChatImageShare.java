/*
 * Sends a bitmap to WeChat as an image message with a 120 px square thumbnail. type 1 targets a
 * chat and any other value the timeline; the two-argument overload always passes 1.
 */
package com.altator.mall.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatImageShare {

    private static int THUMB_SIZE = 120;

    public static void shareImage(ShareInfo shareInfo, int type, Bitmap bitmap) {
        Context context = CustomApplication.getInstance().getApplicationContext();
        /**
         * 初始化
         */
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        /**
         * 设置图片
         */
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        /**
         * 设置缩略图
         */
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumpBmp);
        // The bitmap is recycled once the thumbnail exists, so callers must not draw or reuse it
        // after this call.
        bitmap.recycle();
        /**
         * 分享
         */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 默认分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        msgApi.sendReq(req);
    }

    public static void shareImage(ShareInfo shareInfo, Bitmap bitmap) {
        shareImage(shareInfo, 1, bitmap);
    }
}
