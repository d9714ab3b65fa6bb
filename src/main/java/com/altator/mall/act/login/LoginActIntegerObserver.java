package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

/**
 * Passes each Integer from the stream to LoginAct.handleInteger for the held screen.
 */
class LoginActIntegerObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginActIntegerObserver(LoginAct activity) {
        this.activity = activity;
    }

    public void forwardInteger(Integer value) {
        LoginAct.handleInteger(activity, value);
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
