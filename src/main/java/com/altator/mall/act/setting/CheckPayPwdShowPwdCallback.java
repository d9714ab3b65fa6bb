package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.util.KeyboardUtils;

import rx.functions.Action1;

class CheckPayPwdShowPwdCallback implements Action1<Void> {

    private final CheckPayPwdAct activity;

    CheckPayPwdShowPwdCallback(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    /**
     * Same steps as the lockout path in CheckPayPwdFingerprintListener, so keep the two in step.
     * Focus comes before the keyboard toggle.
     */
    @Override public void call(Void aVoid) {
        activity.mFingerCon.setVisibility(View.GONE);
        activity.mPwdCon.setVisibility(View.VISIBLE);
        activity.mPayPwd.requestInputFocus();
        KeyboardUtils.toggleKeyboard(activity);
    }
}
