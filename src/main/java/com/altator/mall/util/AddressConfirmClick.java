/*
 * Click listener that calls a() on the owning PickerHelper's addressPicker, reached through the
 * AddressLayout it was built with.
 */
package com.altator.mall.util;

import android.view.View;

class AddressConfirmClick implements View.OnClickListener {

    final AddressLayout layout;

    AddressConfirmClick(AddressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.picker.addressPicker.a();
    }
}
