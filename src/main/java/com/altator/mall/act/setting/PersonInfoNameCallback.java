/*
 * Each event opens the profile editor of PersonInfoAct with the value 30, and the Void payload is
 * ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class PersonInfoNameCallback extends UnsafeSubscriber<Void> {

    private final PersonInfoAct activity;

    PersonInfoNameCallback(PersonInfoAct activity) {
        this.activity = activity;
    }

    @Override public void handleResult(Void aVoid) {
        activity.openEditor(30);
    }
}
