/*
 * Turns each click into a call to LoginAct.submitLogin; the login work and its checks live in the
 * activity, and setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginSubmitObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginSubmitObserver(LoginAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.submitLogin();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
