/*
 * Applies each Boolean from the stream to WxBindMobileAct's mBind button via
 * LayoutUtils.setButtonEnabled; setLoading is left empty.
 */
package com.altator.mall.act.login;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.LayoutUtils;

class WxBindBtnStateObserver extends ApiSubscriber {

    final WxBindMobileAct activity;

    WxBindBtnStateObserver(WxBindMobileAct activity) {
        this.activity = activity;
    }

    public void applyBindBtnState(Boolean enabled) {
        LayoutUtils.setButtonEnabled(activity.mBind, enabled);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // A non-Boolean value fails this cast.
        applyBindBtnState((Boolean) value);
    }
}
