package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class HandlerAddressCallbackThree extends UnsafeSubscriber<Void> {

    private final HandlerAddressAct activity;

    HandlerAddressCallbackThree(HandlerAddressAct activity) {
        this.activity = activity;
    }

    /**
     * Displays the activity's dialog, which must already exist.
     */
    @Override public void handleResult(Void aVoid) {
        activity.dialog.show();
    }
}
