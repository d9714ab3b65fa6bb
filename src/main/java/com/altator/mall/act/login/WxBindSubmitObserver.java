/*
 * Connects WxBindMobileAct's bind clicks to bindMobile; the observer holds only the screen and
 * leaves setLoading empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxBindSubmitObserver extends ApiSubscriber {

    final WxBindMobileAct activity;

    WxBindSubmitObserver(WxBindMobileAct activity) {
        this.activity = activity;
    }

    /**
     * Each click binds the mobile through bindMobile.
     */
    public void handleClick(Void click) {
        activity.bindMobile();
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
