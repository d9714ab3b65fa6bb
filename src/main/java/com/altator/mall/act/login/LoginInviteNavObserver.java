/*
 * Moves from LoginAct to LoginInviteAct on each click it receives; setLoading is left empty and
 * the clicked value itself is never used.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteNavObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginInviteNavObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Opens LoginInviteAct with the opening transition.
     */
    public void handleClick(Void click) {
        activity.startAct(LoginInviteAct.class);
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
