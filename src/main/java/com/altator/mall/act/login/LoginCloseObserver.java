package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginCloseObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginCloseObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Closes the login screen; the navigation observers keep it open below the screen they start.
     */
    public void handleClick(Void click) {
        activity.finish();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
