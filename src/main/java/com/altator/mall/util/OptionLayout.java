/*
 * Wires the ok and close image buttons of the option picker's custom view to OptionConfirmClick
 * and OptionCancelClick, both acting on the owning PickerHelper's optionPicker.
 */
package com.altator.mall.util;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.b.a_2;
import com.altator.mall.R;

class OptionLayout implements a_2 {

    final PickerHelper picker;

    OptionLayout(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(View v) {
        final ImageView cancel_btn = (ImageView) v.findViewById(R.id.picker_close);
        final ImageView conform_btn = (ImageView) v.findViewById(R.id.picker_ok);
        //确定按钮
        conform_btn.setOnClickListener(new OptionConfirmClick(this));
        //取消按钮
        cancel_btn.setOnClickListener(new OptionCancelClick(this));
    }
}
