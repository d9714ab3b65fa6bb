/*
 * Hands each click to LoginInviteAct.submitInvite, which does the sending; the observer keeps no
 * state beyond the screen it holds and leaves setLoading empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteSubmitObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteSubmitObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.submitInvite();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
