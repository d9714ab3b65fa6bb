package com.altator.mall.act.login;

import android.view.View;

class WxLoginDismissClickListener implements View.OnClickListener {

    final WxLoginAct activity;

    WxLoginDismissClickListener(WxLoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog. Unlike the resend listener, no countdown is reset here.
        activity.notShopkeeperDialog.dismiss();
    }
}
