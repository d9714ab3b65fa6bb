package com.altator.mall.act.login;

import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.CommonUtils;

class WxBindPhoneDialogObserver extends ApiSubscriber {

    final WxBindMobileAct activity;

    WxBindPhoneDialogObserver(WxBindMobileAct activity) {
        this.activity = activity;
    }

    /**
     * Does nothing unless the typed number passes validatePhone, whose toast tells when it
     * fails.
     */
    public void showPhoneDialog(Void click) {
        String phone = activity.mMobile.getText().toString();
        if (CommonUtils.validatePhone(phone)) {
            // The dialog is built once with the number valid at that moment. Later clicks reuse
            // it.
            if (activity.phoneDialog == null) {
                activity.phoneDialog = new VerifyCodeDialog(activity, phone);
            }
            // This check stops repeated clicks from showing the same dialog twice.
            if (!activity.phoneDialog.isShowing()) {
                activity.phoneDialog.show();
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        showPhoneDialog((Void) value);
    }
}
