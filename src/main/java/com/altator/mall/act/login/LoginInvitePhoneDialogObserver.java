package com.altator.mall.act.login;

import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.CommonUtils;

class LoginInvitePhoneDialogObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInvitePhoneDialogObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    /**
     * Does nothing unless the number passes validatePhone, whose toast tells when it fails.
     */
    public void showPhoneDialog(Void click) {
        String phone = activity.getPhone();
        if (CommonUtils.validatePhone(phone)) {
            // A dialog not showing is built anew, so it carries the number typed now; one showing is
            // left as it is, so repeated clicks do not show it twice.
            if (activity.phoneDialog == null || !activity.phoneDialog.isShowing()) {
                activity.phoneDialog = new VerifyCodeDialog(activity, phone);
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
