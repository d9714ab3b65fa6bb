package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoCallbackFour extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoCallbackFour(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the image picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showImagePicker();
    }
}
