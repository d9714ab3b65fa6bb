/*
 * View helpers that toggle a button's clickability with a matching background, size a view's
 * height as a fraction of the screen width, and build text in which one number carries its own
 * text appearance.
 */
package com.altator.mall.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altator.mall.R;

public class LayoutUtils {

    /**
     * Clickability and background change together, and the button's enabled flag is left as it is.
     */
    public static void setButtonEnabled(Button btn, boolean flag) {
        btn.setClickable(flag);
        btn.setBackgroundResource(flag ? R.drawable.btn_yellow_round_selector : R.drawable.btn_gray_round);
    }

    /**
     * Height is the screen width times t divided by b, multiplied first so integer division loses
     * less: width 1080 with t 9 and b 16 gives 9720 / 16 = 607. A b of 0 throws
     * ArithmeticException.
     */
    public static void setHeightRatio(Context context, View view, int t, int b) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();

        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.height = width * t / b;
        view.setLayoutParams(param);
    }

    /**
     * Uses the same formula, but the view's layout params must be RelativeLayout params or the
     * cast throws ClassCastException.
     */
    public static void setRelativeHeightRatio(Context context, View view, int t, int b) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        param.height = width * t / b;
        view.setLayoutParams(param);
    }

    /**
     * Same as above for LinearLayout params.
     */
    public static void setLinearHeightRatio(Context context, View view, int t, int b) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view
                .getLayoutParams();
        param.height = width * t / b;
        view.setLayoutParams(param);
    }

    /**
     * The span covers exactly the num characters, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the postfix,
     * appended later, unstyled. A null or empty num is left out. For prefix "Total ", num "5" and
     * postfix " items", the span covers index 6 to 7.
     */
    public static SpannableStringBuilder buildStyledText(Context context, String prefix, String num, String postfix, int resId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        if (num != null && !num.equals("")) {
            int start = builder.length();
            TextAppearanceSpan colorSpan = new TextAppearanceSpan(context, resId);
            builder.append(num);
            builder.setSpan(colorSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        builder.append(postfix);
        return builder;
    }
}
