package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxLoginRefreshObserver extends ApiSubscriber {

    final WxLoginAct activity;

    WxLoginRefreshObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    /**
     * Each click requests a new QR through refreshQr.
     */
    public void handleClick(Void click) {
        activity.refreshQr();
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
