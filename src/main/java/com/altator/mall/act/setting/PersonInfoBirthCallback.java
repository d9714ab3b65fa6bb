/*
 * Bound by PersonInfoAct.bindClick to the birthday row, so its events are throttled clicks; it
 * only opens the activity's date picker.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoBirthCallback extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoBirthCallback(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the birthday picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showBirthPicker();
    }
}
