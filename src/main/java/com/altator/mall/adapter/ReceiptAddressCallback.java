package com.altator.mall.adapter;

import com.altator.mall.model.Address;

/**
 * 收货地址列表的回调定义。
 */

public interface ReceiptAddressCallback {
    /**
     *修改收货地址回调。
     *
     * @param address
     */
    void onEdit(Address address);

    /**
     * 删除收货地址回调。
     *
     * @param address
     */
    void onDelete(Address address);
}
