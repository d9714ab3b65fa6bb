package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginCloseObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginCloseObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Calls finish directly, where the navigation observers go through finishAct after starting a
     * screen.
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
