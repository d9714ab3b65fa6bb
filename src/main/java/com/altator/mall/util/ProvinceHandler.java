/*
 * Drives the address picker's setup on the handler's thread. Message 1 uses the cached provinces
 * or starts ProvinceLoader on a new thread, message 2 builds the picker, and message 3 logs a
 * parse failure. Both paths for message 1 end in buildAddressData, which posts message 2.
 */
package com.altator.mall.util;

import android.os.Handler;
import android.os.Message;

class ProvinceHandler extends Handler {

    final PickerHelper picker;

    ProvinceHandler(PickerHelper picker) {
        this.picker = picker;
    }

    // 1: 加载地址数据, 2: 初始化地址选择器, 3: 解析失败
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (PickerHelper.provinces != null) {
                    picker.buildAddressData(PickerHelper.provinces);
                } else {
                    Thread thread = new Thread(new ProvinceLoader(this));
                    thread.start();
                }
                break;
            case 2:
                picker.initAddressPicker();
                break;
            case 3:
                Logger.log("PickerUtils: to json fail");
                break;
        }
    }
}
