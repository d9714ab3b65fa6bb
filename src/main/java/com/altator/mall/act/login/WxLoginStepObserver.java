package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxLoginStepObserver extends ApiSubscriber {

    final WxLoginAct activity;

    WxLoginStepObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    public void handleClick(Void click) {
        activity.nextStep();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
