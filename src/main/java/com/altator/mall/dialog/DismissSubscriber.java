/*
 * Dismisses the VerifyCodeDialog on each emitted close-button click. setLoading is empty, so no
 * loading indicator is shown.
 */
package com.altator.mall.dialog;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class DismissSubscriber extends ApiSubscriber<Void> {
    final VerifyCodeDialog dialog;
    DismissSubscriber(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Void entity) {
        dialog.dismiss();
    }

    @Override
    public void setLoading(boolean loading) {

    }
}
