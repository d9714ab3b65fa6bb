/*
 * Sets up the address picker's custom view. It makes the city-choose container visible and wires
 * the close and ok image buttons to AddressCancelClick and AddressConfirmClick, which act on the
 * same PickerHelper's addressPicker.
 */
package com.altator.mall.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.b.a_2;
import com.altator.mall.R;

class AddressLayout implements a_2 {

    final PickerHelper picker;

    AddressLayout(PickerHelper picker) {
        this.picker = picker;
    }

    @Override
    public void a(View v) {
        LinearLayout linearrwindow = (LinearLayout) v.findViewById(R.id.picker_city_choose_layout);
        final ImageView cancel_btn = (ImageView) v.findViewById(R.id.picker_close);
        final ImageView conform_btn = (ImageView) v.findViewById(R.id.picker_ok);
        // OptionLayout, which uses the same layout resource, does not set this visibility.
        linearrwindow.setVisibility(View.VISIBLE);
        //确定按钮

        conform_btn.setOnClickListener(new AddressConfirmClick(this));
        //取消按钮
        cancel_btn.setOnClickListener(new AddressCancelClick(this));
    }
}
