/*
 * Applies each Boolean from the stream to ResetPasswordAct's mResetPswBtn via
 * LayoutUtils.setButtonEnabled, so the reset button follows the stream; setLoading does nothing.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.LayoutUtils;

class ResetBtnStateObserver extends ApiSubscriber {

    final ResetPasswordAct activity;

    ResetBtnStateObserver(ResetPasswordAct activity) {
        this.activity = activity;
    }

    public void applyResetBtnState(Boolean enabled) {
        LayoutUtils.setButtonEnabled(activity.mResetPswBtn, enabled);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // A non-Boolean value fails this cast.
        applyResetBtnState((Boolean) value);
    }
}
