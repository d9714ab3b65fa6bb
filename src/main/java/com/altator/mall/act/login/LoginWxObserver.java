/*
 * Forwards each click from LoginAct to loginWithWx and leaves setLoading empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginWxObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginWxObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Each click starts the WeChat login through loginWithWx.
     */
    public void handleClick(Void click) {
        activity.loginWithWx();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Void has no instances, so only null passes this cast.
        handleClick((Void) value);
    }
}
