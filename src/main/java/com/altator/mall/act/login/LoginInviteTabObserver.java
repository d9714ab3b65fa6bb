/*
 * Connects a stream of checked tab ids to the static LoginInviteAct.onTabChecked, passing the held
 * screen along so the handler can act on it.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteTabObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteTabObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    /**
     * Passes each checked tab id from the stream to LoginInviteAct.onTabChecked.
     */
    public void onTabChecked(Integer checkedId) {
        LoginInviteAct.onTabChecked(activity, checkedId);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // A value that is not an Integer fails this cast.
        onTabChecked((Integer) value);
    }
}
