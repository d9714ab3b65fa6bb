/*
 * Click listener that calls h() on the owning PickerHelper's optionPicker, reached through its
 * OptionLayout.
 */
package com.altator.mall.util;

import android.view.View;

class OptionCancelClick implements View.OnClickListener {

    final OptionLayout layout;

    OptionCancelClick(OptionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.optionPicker.h();
    }
}
