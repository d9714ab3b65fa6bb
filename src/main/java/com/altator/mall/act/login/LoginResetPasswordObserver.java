/*
 * Takes the user from LoginAct to ResetPasswordAct on each click; no data is passed along, and
 * setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginResetPasswordObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginResetPasswordObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Opens ResetPasswordAct with the opening transition.
     */
    public void handleClick(Void click) {
        activity.startAct(ResetPasswordAct.class);
        activity.startTransition();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Only null passes a cast to Void.
        handleClick((Void) value);
    }
}
