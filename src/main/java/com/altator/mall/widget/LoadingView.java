package com.altator.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading overlay: a spinner over an optional message. Whether it starts shown comes from the
 * layout's visibility.
 */
public class LoadingView extends LinearLayout {
    private TextView message;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        addView(message, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    /**
     * Sets the message, then shows the overlay.
     */
    public void showLoading(int resId) {
        setMessage(resId);
        setVisibility(VISIBLE);
    }
}
