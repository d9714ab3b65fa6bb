/*
 * Runs on its own thread: reads the province asset text, parses it into the shared static list and
 * flattens it. The final post of message 2 from buildAddressData moves the rest of the work back
 * to the handler's thread.
 */
package com.altator.mall.util;

class ProvinceLoader implements Runnable {

    final ProvinceHandler handler;

    ProvinceLoader(ProvinceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AssetUtils util = new AssetUtils();
        String address = util.readAssetText(handler.picker.context, "province");
        PickerHelper.provinces = handler.picker.parseProvinces(address);
        handler.picker.buildAddressData(PickerHelper.provinces);
    }
}
