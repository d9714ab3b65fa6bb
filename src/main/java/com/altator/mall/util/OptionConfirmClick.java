/*
 * Click listener that calls a() on the owning PickerHelper's optionPicker, reached through its
 * OptionLayout.
 */
package com.altator.mall.util;

import android.view.View;

class OptionConfirmClick implements View.OnClickListener {

    final OptionLayout layout;

    OptionConfirmClick(OptionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.optionPicker.a();
    }
}
