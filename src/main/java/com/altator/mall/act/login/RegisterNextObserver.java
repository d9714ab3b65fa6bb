package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class RegisterNextObserver extends ApiSubscriber {

    final RegisterAct activity;

    RegisterNextObserver(RegisterAct activity) {
        this.activity = activity;
    }

    /**
     * Each click moves the register flow on through goToNext.
     */
    public void handleClick(Void click) {
        activity.goToNext();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Void has no instances, so value is always null and the cast only checks the type.
        handleClick((Void) value);
    }
}
