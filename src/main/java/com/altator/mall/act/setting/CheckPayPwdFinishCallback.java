package com.altator.mall.act.setting;

import rx.functions.Action1;

class CheckPayPwdFinishCallback implements Action1<Void> {

    private final CheckPayPwdAct activity;

    CheckPayPwdFinishCallback(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    /**
     * Calls onPasswordVerified on each event. The Void value is ignored.
     */
    @Override public void call(Void aVoid) {
        activity.onPasswordVerified();
    }
}
