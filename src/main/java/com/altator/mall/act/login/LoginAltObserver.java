package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginAltObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginAltObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Each click shows the alternative login through showAltLogin.
     */
    public void handleClick(Void click) {
        activity.showAltLogin();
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
