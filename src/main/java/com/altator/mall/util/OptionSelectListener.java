/*
 * Reports the selected indexes of the three wheels to the DataListener with the picker's
 * callbackId, and skips the report when the first index is negative.
 */
package com.altator.mall.util;

import android.view.View;

import com.bigkoo.pickerview.c_2;

class OptionSelectListener implements c_2 {

    final PickerHelper picker;

    OptionSelectListener(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (options1 < 0)
            return;
        picker.callback.reportCounts(picker.callbackId, options1, options2, options3);
    }
}
