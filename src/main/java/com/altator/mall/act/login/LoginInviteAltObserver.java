package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginInviteAltObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteAltObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    /**
     * Each click shows the alternative invite view through showAltInvite.
     */
    public void handleClick(Void click) {
        activity.showAltInvite();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Void has no instances, so value is always null and the cast only checks the type.
        handleClick((Void) value);
    }
}
