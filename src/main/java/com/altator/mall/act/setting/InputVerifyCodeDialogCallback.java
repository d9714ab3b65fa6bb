/*
 * Subscriber that shows the verify-code dialog on success, creating it once for the activity and
 * reusing it afterwards.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.dialog.VerifyCodeDialog;

class InputVerifyCodeDialogCallback extends ApiSubscriber {

    private final InputVerifyCodeAct activity;

    InputVerifyCodeDialogCallback(InputVerifyCodeAct activity) {
        this.activity = activity;
    }

    public void showDialog(Void data) {
        // The mobile number is read only when the dialog is created, so a later change to
        // userInfo.mobile does not reach an existing dialog.
        if(activity.verifyDialog == null) {
            activity.verifyDialog = new VerifyCodeDialog(activity, activity.userInfo.mobile);
        }
        // The showing check stops a second success from calling show on a dialog that is already
        // open.
        if(!activity.verifyDialog.isShowing()) {
            activity.verifyDialog.show();
        }
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        showDialog((Void) t);
    }
}
