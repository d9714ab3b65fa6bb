/*
 * Drives LoginInviteAct's mLoginBtn from a Boolean stream: each emitted value becomes the button's
 * enabled state via LayoutUtils.setButtonEnabled, and setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.LayoutUtils;

class LoginInviteBtnEnableObserver extends ApiSubscriber {

    final LoginInviteAct activity;

    LoginInviteBtnEnableObserver(LoginInviteAct activity) {
        this.activity = activity;
    }

    public void applyLoginBtnState(Boolean enabled) {
        LayoutUtils.setButtonEnabled(activity.mLoginBtn, enabled);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // A non-Boolean value fails this cast.
        applyLoginBtnState((Boolean) value);
    }
}
