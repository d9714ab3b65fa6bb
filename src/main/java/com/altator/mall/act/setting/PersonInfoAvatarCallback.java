/*
 * Bound by PersonInfoAct.bindClick to the avatar row, so its events are throttled clicks; it only
 * starts the activity's image capture.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoAvatarCallback extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoAvatarCallback(PersonInfoAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the image picker on each event.
     */
    @Override public void handleResult(Void aVoid) {
        activity.showImagePicker();
    }
}
