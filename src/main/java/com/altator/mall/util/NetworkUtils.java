/*
 * Reports whether the device has an active network that is available, using the application
 * context from CustomApplication; no active network counts as unavailable.
 */
package com.altator.mall.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.altator.mall.act.CustomApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = CustomApplication.getInstance().getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
