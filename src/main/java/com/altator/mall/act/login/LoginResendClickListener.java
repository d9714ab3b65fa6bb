package com.altator.mall.act.login;

import android.view.View;

class LoginResendClickListener implements View.OnClickListener {

    final LoginAct activity;

    LoginResendClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed even when no countdown has been started.
        activity.notShopkeeperDialog.dismiss();
        // 取消之前的计时并清空验证码
        if (activity.countDownTimer != null) {
            // cancel alone skips onFinish, so onFinish is called here to reset at once.
            activity.countDownTimer.cancel();
            activity.countDownTimer.onFinish();
            activity.mVerCodeEd.setText("");
        }
    }
}
