/*
 * Builds, shows and returns a bottom item dialog that closes on outside touches.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.res.Resources;

import com.altator.mall.dialog.BottomBtnItemDialog;
import com.altator.mall.listener.ItemListener;

public class DialogUtils {

    /**
     * items holds string resource ids, and each resolved label becomes one item, in array order,
     * sharing the same listener and tag. The dialog is already showing when returned.
     */
    public static BottomBtnItemDialog createBottomDialog(Context context, int[] items, ItemListener listener, String tag) {
        BottomBtnItemDialog dialog = new BottomBtnItemDialog(context).build()
                .setCancelOnOutside(true);
        int size = items.length;
        Resources resources = context.getResources();
        for (int i = 0; i < size; i++) {
            dialog.addItem(resources.getString(items[i]), null, listener, tag);
        }
        dialog.show();
        return dialog;
    }

}
