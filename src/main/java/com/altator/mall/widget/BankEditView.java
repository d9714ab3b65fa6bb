package com.altator.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Card number field. Callers strip any spaces from its text themselves.
 */
public class BankEditView extends EditText {

    public BankEditView(Context context) {
        super(context);
    }

    public BankEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
