/*
 * Handles share requests from JavaScript. It parses the JSON into ShareInfo, saves the share type
 * in a static field that ShareEventEmitter later reads, attaches the activity, and hands off to
 * com.altator.mall.util.ShareHelper based on the type. The recognised types are wxFriend,
 * wxFriendCircle, qq, QQZone and sms; any other type shares nothing but still overwrites
 * shareType.
 */
package com.altator.mall.react.module;

import android.app.Activity;
import android.util.Log;

import com.altator.mall.R;
import com.altator.mall.model.ShareInfo;
import com.altator.mall.util.JsonUtil;
import com.altator.mall.util.Logger;

import java.util.Map;

public class ShareHelper {
    public static String shareType;

    public static void startShare(Activity activity, String shareInfo, String shareType) {
        Logger.log("startShare shareInfo : " + shareInfo + "; " + shareType);
        if (activity == null || shareInfo == null){
            Log.e("ReactModule", "activity is null");
            return;
        }
        ShareInfo si = parseShareInfo(shareInfo);
        Logger.log(String.valueOf(si));
        // A null result, meaning title or url was missing, skips the share and leaves the saved
        // shareType unchanged.
        if ( si != null) {
            ShareHelper.shareType = shareType;
            si.activity = activity;
            // A Java switch on a null String throws NullPointerException, so shareType must not be
            // null.
            switch (shareType) {
                case "wxFriend": {
                    /** share to wx*/
                    com.altator.mall.util.ShareHelper.shareToWeChatFriends(si);
                    break;
                }
                case "wxFriendCircle": {
                    com.altator.mall.util.ShareHelper.shareToWeChatTimeline(si);

                    break;
                }
                case "qq": {
                    /** share to qq*/
                    com.altator.mall.util.ShareHelper.shareToQq(si);
                    break;
                }
                case "QQZone": {
                    /** share to qq Zone*/
                    com.altator.mall.util.ShareHelper.shareImageToQq(si);

                    break;
                }
                case "sms": {
                    /** share to sms*/
                    com.altator.mall.util.ShareHelper.sendSms(si);

                    break;
                }
            }
        } 
    }

    private static ShareInfo parseShareInfo(String shareInfo) {
        ShareInfo si = new ShareInfo();
        Map<String, String> shareMap = JsonUtil.parseToMap(shareInfo);

        si.title = shareMap.get("title");
        si.url = shareMap.get("url");
        // Both title and url are required. For example {"title":"T"} with no url gives null.
        if (si.title == null || si.url == null){
            si = null;
        }else {
            // content is optional and may stay null.
            si.content = shareMap.get("content");
            // A given shareIcon is used as text; when it is absent the bundled default icon
            // resource is used.
            if (shareMap.containsKey("shareIcon")){
                si.shareIcon = shareMap.get("shareIcon").toString();
            }else {
                si.drawable = R.drawable.rn_share_default_icon;
            }

        }
        return si;
    }
}
