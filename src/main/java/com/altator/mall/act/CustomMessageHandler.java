/*
 * Umeng push handler that builds the notification shown for each incoming push message. Before
 * building it, the handler sets the launcher icon badge count depending on whether the app is in
 * the foreground. Custom messages get the default handling with nothing added.
 */
package com.altator.mall.act;

import android.app.Notification;
import android.content.Context;

import com.altator.mall.R;
import com.altator.mall.util.Logger;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

class CustomMessageHandler extends UmengMessageHandler {

    final CustomApplication application;

    CustomMessageHandler(CustomApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        super.dealWithCustomMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // ShortcutBadger.applyCount gets 1 while the app is in the foreground and 0 otherwise.
        if (CustomApplication.isAppForeground(context)) {
            ShortcutBadger.applyCount(application.getApplicationContext(), 1);
            Logger.log("---> isApplication true1");
        } else {
            ShortcutBadger.applyCount(application.getApplicationContext(), 0);
            Logger.log("---> isApplication false0");
        }

        Notification.Builder builder = new Notification.Builder(context);
        // Title and text come straight from the UMessage, and the text is repeated as the ticker;
        // no content intent is set here.
        builder.setContentTitle(msg.title).setContentText(msg.text).setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(msg.text)
                //手动消除消息
                .setAutoCancel(true)
                //后台当前时间
                .setWhen(System.currentTimeMillis())
                //设置级别
                .setPriority(Notification.PRIORITY_MAX);
        return builder.build();
    }
}
