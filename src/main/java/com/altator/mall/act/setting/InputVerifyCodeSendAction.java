/*
 * Click action that shows the loading view and asks the presenter to send a check code to the
 * user's mobile number.
 */
package com.altator.mall.act.setting;

import android.view.View;

import rx.functions.Action1;

class InputVerifyCodeSendAction implements Action1<Void> {

    private final InputVerifyCodeAct activity;

    InputVerifyCodeSendAction(InputVerifyCodeAct activity) {
        this.activity = activity;
    }

    @Override public void call(Void aVoid) {
        activity.mLoading.setVisibility(View.VISIBLE);
        activity.presenter.sendCheckCode(activity.userInfo.mobile);
    }
}
