/*
 * Listens on LoginAct for EventPayload events and forwards them to the activity's static
 * onWxAuthCode; each value must be non-null because its text field is read.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.bus.subscriber.SafeSubscriber;

class LoginResultObserver extends SafeSubscriber<EventPayload> {

    final LoginAct activity;

    LoginResultObserver(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(EventPayload value) {
        // Passes the text of each event payload to LoginAct.onWxAuthCode.
        LoginAct.onWxAuthCode(activity, value.text);
    }
}
