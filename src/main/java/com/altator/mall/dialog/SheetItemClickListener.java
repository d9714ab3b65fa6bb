/*
 * Reports the clicked row's 1-based position, which counts any title row, to the ItemListener,
 * then closes the sheet. A null listener throws before the sheet closes.
 */
package com.altator.mall.dialog;

import android.view.View;

import com.altator.mall.listener.ItemListener;

class SheetItemClickListener implements View.OnClickListener {
    final BottomBtnItemDialog owner;
    final ItemListener listener;
    final int position;

    SheetItemClickListener(BottomBtnItemDialog owner, ItemListener listener, int position) {
        this.owner = owner;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemChanged(position);
        owner.dialog.dismiss();
    }
}
