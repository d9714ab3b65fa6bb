/*
 * Turns a TextView into a countdown. While ticking it is unclickable, greyed and shows the
 * remaining seconds; on finish it becomes clickable again with its retry text and colour.
 */
package com.altator.mall.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.altator.mall.R;

public class CountDownButtonTimer extends CountDownTimer {

    private Context context;
    private TextView textView;

    public CountDownButtonTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.again_get_auth_code);
        textView.setTextColor(context.getResources().getColor(R.color.login_color));
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setTextColor(context.getResources().getColor(R.color.line_color));
        // Integer division truncates, so 59400 ms left shows as 59 followed by the suffix string.
        textView.setText(millisUntilFinished / 1000 + context.getString(R.string.again_get_auth_code_time));
    }

}
