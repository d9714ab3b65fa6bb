/*
 * Handles a resend click by dismissing the VerifyCodeDialog first, then starting the code request
 * through requestCode; setLoading does nothing.
 */
package com.altator.mall.dialog;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class SendCodeSubscriber extends ApiSubscriber<Void> {
    final VerifyCodeDialog dialog;


    SendCodeSubscriber(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Void entity) {
        dialog.dismiss();
        dialog.requestCode();
    }

    @Override
    public void setLoading(boolean loading) {

    }
}
