/*
 * Each click calls LoginAct.toggleLoginMode; the mode itself is held by the activity, and this
 * observer keeps no state besides the screen reference.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginSwitchObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginSwitchObserver(LoginAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.toggleLoginMode();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
