package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

/**
 * Passes each checked tab id from the stream to LoginAct.onTabChecked for the held screen.
 */
class LoginTabObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginTabObserver(LoginAct activity) {
        this.activity = activity;
    }

    public void onTabChecked(Integer checkedId) {
        LoginAct.onTabChecked(activity, checkedId);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException if the stream emits anything but an Integer.
        onTabChecked((Integer) value);
    }
}
