package com.altator.mall.act.setting;

import rx.functions.Action1;

class CheckPayPwdForgetCallback implements Action1<Void> {

    private final CheckPayPwdAct activity;

    CheckPayPwdForgetCallback(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    /**
     * Calls openForgotPassword on each event. The Void value is ignored.
     */
    @Override public void call(Void aVoid) {
        activity.openForgotPassword();
    }
}
