/*
 * Handles the reply to LoginPresenter.wxLogin, passing the WxInfo on to the view after WxBindSaver
 * has run.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;

class WxInfoSubscriber extends ApiSubscriber {
    final LoginPresenter presenter;

    WxInfoSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onWxInfo(HttpResult<WxInfo> wxInfo) {
        // The view gets wxInfo.data whatever the ret value is and whether or not a session was
        // stored.
        this.presenter.view.onWxInfoLoaded(wxInfo.data);
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(Object o) {
        onWxInfo((HttpResult) o);
    }
}
