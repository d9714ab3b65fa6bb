package com.altator.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;

/**
 * Settings row: the label from the layout's android:text on the left, a value on the right. The
 * setText methods write the right-hand value.
 */
public class ImageTextLRView extends LinearLayout {
    private TextView value;

    public ImageTextLRView(Context context) {
        this(context, null);
    }

    public ImageTextLRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        a.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        value = new TextView(context);
        value.setId(R.id.image_text_lr_id);
        addView(value);
    }

    public void setText(String text) {
        value.setText(text);
    }

    public void setText(int resId) {
        value.setText(resId);
    }
}
