/*
 * Shows HandlerAddressAct's dialog for each delete event; nothing is deleted here, and the Void
 * value is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class HandlerAddressDeleteCallback extends UnsafeSubscriber<Void> {

    private final HandlerAddressAct activity;

    HandlerAddressDeleteCallback(HandlerAddressAct activity) {
        this.activity = activity;
    }

    /**
     * Displays the activity's dialog, which must already exist.
     */
    @Override public void handleResult(Void aVoid) {
        activity.dialog.show();
    }
}
