package com.altator.mall.act.login;

import android.view.View;

class WxBindCancelClickListener implements View.OnClickListener {

    final WxBindMobileAct activity;

    WxBindCancelClickListener(WxBindMobileAct activity) {
        this.activity = activity;
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to run at once.
     */
    @Override
    public void onClick(View v) {
        activity.notShopkeeperDialog.dismiss();
        // No countdown runs when the code was not requested on this screen.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer.onFinish();
        }
    }
}
