/*
 * Relays each Void event from its stream to the profile screen's sex picker, using the activity it
 * was built with.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoSexCallback extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoSexCallback(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the sex picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showSexPicker();
    }
}
