package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteResultObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteResultObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    /**
     * Passes each Integer from the stream to LoginInviteAct.handleInteger.
     */
    public void forwardInteger(Integer value) {
        LoginInviteAct.handleInteger(activity, value);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException if the stream emits anything but an Integer.
        forwardInteger((Integer) value);
    }
}
