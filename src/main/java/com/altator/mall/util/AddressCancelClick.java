/*
 * Click listener that calls h() on the owning PickerHelper's addressPicker, reached through the
 * AddressLayout it was built with.
 */
package com.altator.mall.util;

import android.view.View;

class AddressCancelClick implements View.OnClickListener {

    final AddressLayout layout;

    AddressCancelClick(AddressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.addressPicker.h();
    }
}
