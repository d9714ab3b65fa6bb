/*
 * Forwards each EventPayload to LoginInviteAct's static onWxAuthCode together with the held
 * screen, so the handling stays in the activity.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.bus.subscriber.SafeSubscriber;

class LoginInviteEventObserver extends SafeSubscriber<EventPayload> {

    final LoginInviteAct activity;

    LoginInviteEventObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    /**
     * value must not be null, because its text field is read.
     */
    @Override
    protected void handleResult(EventPayload value) {
        // Passes the text of each event payload to LoginInviteAct.onWxAuthCode.
        LoginInviteAct.onWxAuthCode(activity, value.text);
    }
}
