/*
 * Fills a RadioGroup with square page-indicator buttons, replacing anything it held.
 */
package com.altator.mall.util;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.altator.mall.R;

public class RadioGroupHelper {

    public static void setupIndicators(Context context, RadioGroup radioGroup,
                                       int indicatorSize, int indicatorCount) {
        radioGroup.removeAllViews();
        for (int i = 0; i < indicatorCount; i++) {
            RadioButton radioButton = new RadioButton(context);
            // Removing the button drawable leaves only indicator_selector's background to show the
            // checked state.
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.indicator_selector);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(indicatorSize, indicatorSize);
            // The gap equals the button size except after the last button: size 10 and count 3
            // give 10+10+10+10+10 = 50 px in all. A count of 0 leaves the group empty.
            params.rightMargin = indicatorSize;
            if (i == indicatorCount - 1) {
                params.rightMargin = 0;
            }
            radioButton.setLayoutParams(params);
            radioGroup.addView(radioButton);
            if (i == 0) {
                radioButton.setChecked(true);
            }
        }
    }
}
