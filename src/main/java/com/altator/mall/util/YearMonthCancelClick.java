/*
 * Click listener that calls h() on the owning PickerHelper's yearMonthPicker, reached through its
 * YearMonthLayout.
 */
package com.altator.mall.util;

import android.view.View;

class YearMonthCancelClick implements View.OnClickListener {

    final YearMonthLayout layout;

    YearMonthCancelClick(YearMonthLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.yearMonthPicker.h();
    }
}
