/*
 * Each event submits the address form through HandlerAddressAct.submitAddress, and the Void
 * payload is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class HandlerAddressSaveCallback extends UnsafeSubscriber<Void> {

    private final HandlerAddressAct activity;

    HandlerAddressSaveCallback(HandlerAddressAct activity) {
        this.activity = activity;
    }

    @Override public void handleResult(Void aVoid) {
        activity.submitAddress();
    }
}
