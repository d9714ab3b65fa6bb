/*
 * Each event opens the city picker of the address form through showCityPicker, and the Void
 * payload is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class HandlerAddressCityCallback extends UnsafeSubscriber<Void> {

    private final HandlerAddressAct activity;

    HandlerAddressCityCallback(HandlerAddressAct activity) {
        this.activity = activity;
    }

    @Override public void handleResult(Void aVoid) {
        activity.showCityPicker();
    }
}
