/*
 * Gives callers the display metrics of a context's resources, for screen size and density.
 */
package com.altator.mall.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
