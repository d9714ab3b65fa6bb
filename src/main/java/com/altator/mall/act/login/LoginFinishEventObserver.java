/*
 * Closes LoginAct on each LogoutEvent delivered to it; the event's contents are never read.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.event.LogoutEvent;
import com.altator.mall.bus.subscriber.SafeSubscriber;

class LoginFinishEventObserver extends SafeSubscriber<LogoutEvent> {

    final LoginAct activity;

    LoginFinishEventObserver(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(LogoutEvent value) {
        activity.finish();
    }
}
