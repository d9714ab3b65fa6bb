/*
 * Mirrors each Boolean from the stream onto RegisterAct's mRegisterBtn through
 * LayoutUtils.setButtonEnabled; setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.LayoutUtils;

class RegisterBtnStateObserver extends ApiSubscriber {

    final RegisterAct activity;

    RegisterBtnStateObserver(RegisterAct activity) {
        this.activity = activity;
    }

    public void applyRegisterBtnState(Boolean enabled) {
        LayoutUtils.setButtonEnabled(activity.mRegisterBtn, enabled);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // A value that is not a Boolean fails this cast.
        applyRegisterBtnState((Boolean) value);
    }
}
