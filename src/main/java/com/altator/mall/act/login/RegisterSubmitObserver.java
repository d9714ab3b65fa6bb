/*
 * Connects RegisterAct's submit clicks to register, which does the work; setLoading is left empty
 * and the click value is never read.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class RegisterSubmitObserver extends ApiSubscriber {

    final RegisterAct activity;

    RegisterSubmitObserver(RegisterAct activity) {
        this.activity = activity;
    }

    /**
     * Each click sends the registration through register.
     */
    public void handleClick(Void click) {
        activity.register();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
