/*
 * Rx action that closes CheckPayPwdAct whenever it fires; the Void value it receives is ignored.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class CheckPayPwdExitCallback implements Action1<Void> {

    private final CheckPayPwdAct activity;

    CheckPayPwdExitCallback(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    @Override public void call(Void aVoid) {
        activity.finish();
    }
}
