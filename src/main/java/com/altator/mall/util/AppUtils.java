package com.altator.mall.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.altator.mall.act.CustomApplication;

public class AppUtils {

    /**
     * The app's versionName from the manifest, empty when it cannot be read.
     */
    public static String getVersionName() {
        Context context = CustomApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
