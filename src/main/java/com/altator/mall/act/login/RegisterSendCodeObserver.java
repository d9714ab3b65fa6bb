/*
 * Connects RegisterAct's send-code clicks to sendCode; the observer adds no state of its own and
 * leaves setLoading empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class RegisterSendCodeObserver extends ApiSubscriber {

    final RegisterAct activity;

    RegisterSendCodeObserver(RegisterAct activity) {
        this.activity = activity;
    }

    /**
     * Each click requests the SMS code through sendCode.
     */
    public void handleClick(Void click) {
        activity.sendCode();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Only null passes the Void cast.
        handleClick((Void) value);
    }
}
