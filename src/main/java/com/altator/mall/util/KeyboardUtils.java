/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager.
 */
package com.altator.mall.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * toggleSoftInput hides the keyboard if it is shown and shows it if it is hidden.
     */
    public static void toggleKeyboard(Context activity) {
        // Toggling soft keyboard in view
        InputMethodManager inputMgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, 0);
    }

    /**
     * ctx must be an Activity, or the cast throws ClassCastException. HIDE_NOT_ALWAYS leaves in
     * place a keyboard that the user opened explicitly. Nothing happens when no view has focus,
     * since there is then no window token to pass.
     */
    public static void hideKeyboard(Context ctx) {
        Activity activity = (Activity)ctx;
        // nothing to do when the window keeps the keyboard hidden
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            InputMethodManager inputManager = (InputMethodManager)
                    ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // check if no view has focus:
            View v = activity.getCurrentFocus();
            if (v != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
