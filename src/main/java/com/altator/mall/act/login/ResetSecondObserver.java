package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class ResetSecondObserver extends ApiSubscriber {

    final ResetPasswordAct activity;

    ResetSecondObserver(ResetPasswordAct activity) {
        this.activity = activity;
    }

    /**
     * Each click moves the reset flow through goToSecond.
     */
    public void handleClick(Void click) {
        activity.goToSecond();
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
