package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxBindNextObserver extends ApiSubscriber {

    final WxBindMobileAct activity;

    WxBindNextObserver(WxBindMobileAct activity) {
        this.activity = activity;
    }

    /**
     * Each click moves the bind flow on through goToNext.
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
