package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoCallbackThree extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoCallbackThree(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the sex picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showSexPicker();
    }
}
