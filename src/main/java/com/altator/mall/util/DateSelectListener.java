/*
 * Forwards the picked Date, tagged with the PickerHelper's callbackId, to the DataListener's
 * reportDate.
 */
package com.altator.mall.util;

import android.view.View;

import com.bigkoo.pickerview.e_2;

import java.util.Date;

class DateSelectListener implements e_2 {

    final PickerHelper picker;

    DateSelectListener(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(Date date, View v) {
        picker.callback.reportDate(picker.callbackId, date);
    }
}
