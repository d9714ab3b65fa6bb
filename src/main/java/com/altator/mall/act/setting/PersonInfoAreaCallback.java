/*
 * Bound by PersonInfoAct.bindClick to the area row, so its events are throttled clicks; it only
 * triggers the activity's area picker.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoAreaCallback extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoAreaCallback(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the area picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showAreaPicker();
    }
}
