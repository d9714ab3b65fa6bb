package com.altator.mall.act;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.umeng.message.PushAgent;

import java.util.List;

/**
 * The application named in the manifest: keeps the instance and registers for push.
 */
public class CustomApplication extends Application {

    private static CustomApplication instance;

    /**
     * Set by DeviceTokenCallback once push registration succeeds; null until then.
     */
    String deviceToken;

    public static CustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new DeviceTokenCallback(this));
        pushAgent.setMessageHandler(new CustomMessageHandler(this));
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * True when this app's process is the one in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
