/*
 * Connects ResetPasswordAct's submit clicks to resetPassword, where the request is made;
 * setLoading is left empty and the click value is never read.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class ResetSubmitObserver extends ApiSubscriber {

    final ResetPasswordAct activity;

    ResetSubmitObserver(ResetPasswordAct activity) {
        this.activity = activity;
    }

    /**
     * Each click sends the new password through resetPassword.
     */
    public void handleClick(Void click) {
        activity.resetPassword();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        handleClick((Void) value);
    }
}
