/*
 * When its request succeeds, this starts loading and saving the QR code through
 * OpenZMallAct.loadQrCodeAndSave. The success value is cast to Void and unused, and loading
 * changes are ignored.
 */
package com.altator.mall.act;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class OpenZMallLoadSubscriber extends ApiSubscriber {

    final OpenZMallAct openZMall;

    OpenZMallLoadSubscriber(OpenZMallAct openZMall) {
        this.openZMall = openZMall;
    }

    public void onSuccess(Void data) {
        openZMall.loadQrCodeAndSave();
    }

    @Override
    public void setLoading(boolean loading) {
        // ignore
    }

    @Override
    public void onSuccess(Object data) {
        onSuccess((Void) data);
    }
}
