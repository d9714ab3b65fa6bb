/*
 * Forwards each click to LoginInviteAct.toggleInviteMode; whatever the toggle changes is kept in
 * the activity, and setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteSwitchObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteSwitchObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.toggleInviteMode();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
