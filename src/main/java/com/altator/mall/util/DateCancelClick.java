/*
 * Click listener that calls h() on the owning PickerHelper's dateTimePicker, reached through its
 * DateLayout.
 */
package com.altator.mall.util;

import android.view.View;

class DateCancelClick implements View.OnClickListener{

    final DateLayout layout;

    DateCancelClick(DateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.dateTimePicker.h();
    }
}
