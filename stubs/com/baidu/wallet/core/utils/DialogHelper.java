// Stand-in for the Baidu wallet SDK's DialogHelper (com.baidu.wallet.core.utils).
package com.baidu.wallet.core.utils;

import android.app.Activity;
import android.content.Context;

public class DialogHelper {
    /** Dismisses the activity's managed dialog id, if it shows one. */
    public static void dismiss(Context context, int id) {
        if (context instanceof Activity) {
            try {
                ((Activity) context).dismissDialog(id);
            } catch (IllegalArgumentException e) {
                // no such dialog shown
            }
        }
    }
}
