// Stand-in for the Baidu wallet SDK's StatHelper (com.baidu.wallet.base.stat): statistics events go
// to the log instead of a statistics service.
package com.baidu.wallet.base.stat;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class StatHelper {
    private static final String TAG = "WalletStat";

    public static void onEvent(Context context, String event, String value) {
        Log.d(TAG, event + " " + value);
    }

    public static void onEventValue(Context context, String event, int value) {
        Log.d(TAG, event + " " + value);
    }

    public static void onEventEnd(Context context, String event, String value) {
        Log.d(TAG, event + " end " + value);
    }

    public static String buildEventDetail(String... values) {
        return TextUtils.join("|", values);
    }

    public static String getClientInfo(Context context) {
        return context.getPackageName() + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT;
    }
}
