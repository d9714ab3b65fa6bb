/*
 * Click listener that calls a() on the owning PickerHelper's dateTimePicker, reached through its
 * DateLayout.
 */
package com.altator.mall.util;

import android.view.View;

class DateConfirmClick implements View.OnClickListener{

    final DateLayout layout;

    DateConfirmClick(DateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.dateTimePicker.a();
    }
}
