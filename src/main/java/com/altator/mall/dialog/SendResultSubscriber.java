/*
 * Reports the code request with toasts on the activity's application context. setLoading(true)
 * shows the loading message, a successful result shows the sent message, and setLoading(false)
 * shows nothing.
 */
package com.altator.mall.dialog;

import com.altator.mall.R;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ToastHelper;

class SendResultSubscriber extends ApiSubscriber<HttpResult> {
    final VerifyCodeDialog dialog;

    SendResultSubscriber(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(HttpResult entity) {
        ToastHelper.show(dialog.activity.getApplicationContext(), R.string.verification_code_send_success, true);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            ToastHelper.show(dialog.activity.getApplicationContext(), R.string.tips_loading_message, true);
        }
    }
}
