/*
 * Click handler made for one address row: on click it hands that row's Address to the adapter's
 * onDelete callback, which is read at click time, and does nothing while no callback is set.
 */
package com.altator.mall.adapter;

import android.view.View;

import com.altator.mall.model.Address;

/**
 * 删除收货地址点击监听。
 */

class AddressDeleteClickListener implements View.OnClickListener {

    final ReceiptAddressAdapter adapter;
    final Address address;

    AddressDeleteClickListener(ReceiptAddressAdapter adapter
            , Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onDelete(address);
        }
    }
}
