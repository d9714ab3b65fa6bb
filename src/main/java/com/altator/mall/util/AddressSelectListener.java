/*
 * Turns the three selected wheel indexes into names and reports them with the picker's callbackId.
 * For example, indexes (2, 0, 1) give provinceNames[2], cityNames[2][0] and areaNames[2][0][1].
 */
package com.altator.mall.util;

import android.view.View;

import com.bigkoo.pickerview.c_2;

class AddressSelectListener implements c_2 {

    final PickerHelper picker;

    AddressSelectListener(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(int options1, int option2, int options3, View v) {
        picker.callback.reportDetail(picker.callbackId, picker.provinceNames.get(options1), picker.cityNames.get(options1).get(option2), picker.areaNames.get(options1).get(option2).get(options3));
    }
}
