// Stand-in for the Baidu wallet SDK's ActivityHelper (com.baidu.wallet.core.utils).
package com.baidu.wallet.core.utils;

import android.app.Activity;
import android.content.Context;

public class ActivityHelper {
    /** Wallet screens open without a transition. */
    public static void onActivityStarted(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
