/*
 * Turns each click on the mobile-login view into openMobileLogin on the WeChat login screen; its
 * loading hook does nothing.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxLoginMobileObserver extends ApiSubscriber {

    final WxLoginAct activity;

    WxLoginMobileObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.openMobileLogin();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
