/*
 * Formats the picked date with the pattern yyyy-MM, so any day in March gives YYYY-03, and reports
 * it with callbackId through reportMessage.
 */
package com.altator.mall.util;

import android.view.View;

import com.bigkoo.pickerview.e_2;

import java.util.Date;

class YearMonthSelectListener implements e_2 {

    final PickerHelper picker;

    YearMonthSelectListener(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(Date date, View v) {
        picker.callback.reportMessage(picker.callbackId, (DateUtils.formatDate(date, "yyyy-MM")));
    }
}
