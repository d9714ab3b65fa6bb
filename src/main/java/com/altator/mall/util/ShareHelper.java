/*
 * Sends a ShareInfo to QQ, WeChat or the SMS composer. A nonzero drawable id means a bundled
 * image: the QQ paths save it to a file through TaskLauncher and finish in QqShareSubscriber or
 * QqShareImagesSubscriber, while WeChat decodes it at once. Otherwise the shareIcon URL goes to QQ
 * directly, or is downloaded for WeChat and finishes in WeChatShareSubscriber. Both WeChat paths
 * end in sendWebpage.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class ShareHelper {

    /**
     * Side length in pixels of the square WeChat thumbnail.
     */
    private static int THUMB_SIZE = 120;

    public static void shareToQq(ShareInfo shareInfo) {
        /**
         * 初始化
         */
        com.tencent.tauth.c qqApi = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", shareInfo.activity);
        /**
         * 分享内容
         */
        Bundle bundle = new Bundle();
        bundle.putString("title", shareInfo.title);
        bundle.putString("summary", shareInfo.content);
        bundle.putString("targetUrl", shareInfo.url);
        // 内置图片
        if (shareInfo.drawable != 0) {
            // The share only starts when the subscriber gets the saved file's result, after this
            // method has returned.
            QqShareSubscriber subscriber = new QqShareSubscriber(bundle, qqApi, shareInfo);
            TaskLauncher.saveResourceToFile(shareInfo.drawable, subscriber);
        } else {
            // No bundled image: the remote icon URL is used as is and the share starts
            // immediately.
            bundle.putString("imageUrl", shareInfo.shareIcon);
            qqApi.a(shareInfo.activity, bundle, shareInfo.listener);
        }
    }

    /**
     * type 1 targets a WeChat chat; any other value keeps the timeline scene set in sendWebpage.
     */
    private static void shareWebpage(ShareInfo shareInfo, int type) {
        Context context = CustomApplication.getInstance().getApplicationContext();
        /**
         * 初始化
         */
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        /**
         * 设置URL
         */
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareInfo.url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareInfo.title;
        msg.description = shareInfo.content;
        // 内置图标
        if (shareInfo.drawable != 0) {
            // Decoded on the calling thread. A null result still sends, only without a thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), shareInfo.drawable);
            sendWebpage(bitmap, msg, msgApi, type);
        } else {
            // If the download yields null, the subscriber shows a failure toast and nothing is
            // sent.
            WeChatShareSubscriber subscriber = new WeChatShareSubscriber(context, msg, msgApi, type);
            TaskLauncher.downloadImage(shareInfo.shareIcon, subscriber);
        }
    }

    /*package*/
    static void sendWebpage(Bitmap bitmap, WXMediaMessage msg, IWXAPI msgApi, int type) {
        /**
         * 设置缩略图
         */
        Bitmap thumpBmp = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // This method is package-private so WeChatShareSubscriber can finish an async share. The
        // thumbnail is scaled to 120x120 before conversion. The source bitmap is recycled
        // afterwards, so callers must not reuse it. A bitmap that did not decode sends no thumbnail.
        if (thumpBmp != null) msg.thumbData = ImageUtils.cropToSquareJpeg(thumpBmp, true);
        if (bitmap != null) {
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction tag built from the prefix webpage by ImageUtils.appendTimestamp.
        req.transaction = ImageUtils.appendTimestamp("webpage");
        req.message = msg;
        // 默认分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // shareToWeChatFriends passes 1 and gets a chat session; shareToWeChatTimeline passes 2
        // and keeps the default.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        msgApi.sendReq(req);
    }

    public static void shareImageToQq(ShareInfo shareInfo) {
        /**
         * 初始化
         */
        com.tencent.tauth.c qqApi = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", shareInfo.activity);
        /**
         * 分享内容
         */
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareInfo.title);
        bundle.putString("summary", shareInfo.content);
        bundle.putString("targetUrl", shareInfo.url);
        // 内置图标
        ArrayList<String> imageList = new ArrayList<>();
        // imageList stays empty until QqShareImagesSubscriber adds the saved file's result and
        // calls qqApi.b.
        if (shareInfo.drawable != 0) {
            QqShareImagesSubscriber subscriber = new QqShareImagesSubscriber(imageList, bundle, qqApi, shareInfo);
            TaskLauncher.saveResourceToFile(shareInfo.drawable, subscriber);
        } else {
            // Remote icon: the list holds just that URL and the share goes out at once.
            imageList.add(shareInfo.shareIcon);
            bundle.putStringArrayList("imageUrl", imageList);
            qqApi.b(shareInfo.activity, bundle, shareInfo.listener);
        }
    }

    public static void shareToWeChatFriends(ShareInfo shareInfo) {
        shareWebpage(shareInfo, 1);
    }

    public static void shareToWeChatTimeline(ShareInfo shareInfo) {
        shareWebpage(shareInfo, 2);
    }

    public static void sendSms(ShareInfo shareInfo) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // The content is wrapped in 【】 before the fixed shop text and the URL, so content A and
        // url B give 【A】推荐您逛逛我的店铺：B. smsto: with no number leaves the recipient to the user.
        intent.putExtra("sms_body",
                StringConcat.concat("【", shareInfo.content, "】", "推荐您逛逛我的店铺：", shareInfo.url));
        shareInfo.activity.startActivity(intent);
    }
}
