/*
 * Click listener that calls a() on the owning PickerHelper's yearMonthPicker, reached through its
 * YearMonthLayout.
 */
package com.altator.mall.util;

import android.view.View;

class YearMonthConfirmClick implements View.OnClickListener {

    final YearMonthLayout layout;

    YearMonthConfirmClick(YearMonthLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.yearMonthPicker.a();
    }
}
