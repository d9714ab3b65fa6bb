/*
 * Sets up the year-month picker's custom view. It sets the title to the year-month string resource
 * and wires the ok and close image buttons to YearMonthConfirmClick and YearMonthCancelClick,
 * which act on the same PickerHelper's yearMonthPicker.
 */
package com.altator.mall.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.b.a_2;
import com.altator.mall.R;

class YearMonthLayout implements a_2 {

    final PickerHelper picker;

    YearMonthLayout(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(View v) {
        final ImageView conform_btn = (ImageView) v.findViewById(R.id.picker_ok);
        final ImageView cancel_btn = (ImageView) v.findViewById(R.id.picker_close);
        TextView textView = (TextView) v.findViewById(R.id.picker_title);
        textView.setText(R.string.picker_year_month_title);
        //确定按钮
        conform_btn.setOnClickListener(new YearMonthConfirmClick(this));
        //取消按钮
        cancel_btn.setOnClickListener(new YearMonthCancelClick(this));
    }
}
