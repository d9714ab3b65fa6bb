/*
 * Listens for EventPayload events for WxLoginAct and forwards each one's text, with the held
 * screen, to the static onWxAuthCode; the value must be non-null.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.bus.subscriber.SafeSubscriber;

class WxLoginEventObserver extends SafeSubscriber<EventPayload> {

    final WxLoginAct activity;

    WxLoginEventObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(EventPayload value) {
        // Passes the text of each event payload to WxLoginAct.onWxAuthCode.
        WxLoginAct.onWxAuthCode(activity, value.text);
    }
}
