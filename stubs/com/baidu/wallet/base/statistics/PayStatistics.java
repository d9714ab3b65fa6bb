// Stand-in for the Baidu wallet SDK's PayStatistics (com.baidu.wallet.base.statistics): events go
// to the log.
package com.baidu.wallet.base.statistics;

import android.content.Context;
import android.util.Log;

public class PayStatistics {
    public static void onEvent(Context context, String event, String value) {
        Log.d("PayStatistics", event + " " + value);
    }
}
