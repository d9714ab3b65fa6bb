/*
 * Forwards each WxLoginAct click to loginWithWx and leaves setLoading empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxLoginAuthObserver extends ApiSubscriber {

    final WxLoginAct activity;

    WxLoginAuthObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    /**
     * Each click asks WeChat for an auth code through loginWithWx.
     */
    public void handleClick(Void click) {
        activity.loginWithWx();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Only null passes the Void cast; the value is ignored.
        handleClick((Void) value);
    }
}
