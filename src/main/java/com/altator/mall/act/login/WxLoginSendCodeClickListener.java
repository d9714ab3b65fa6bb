package com.altator.mall.act.login;

import android.view.View;

class WxLoginSendCodeClickListener implements View.OnClickListener {

    final WxLoginAct activity;

    WxLoginSendCodeClickListener(WxLoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes the code helper. Unlike the resend listener, no countdown is reset here.
        activity.wxCodeHelper.dismiss();
    }
}
