/*
 * Accepts clicks from LoginInviteAct and does nothing with them: handleClick and setLoading are
 * both empty, so subscribing it only consumes the stream.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteNoopObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteNoopObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
