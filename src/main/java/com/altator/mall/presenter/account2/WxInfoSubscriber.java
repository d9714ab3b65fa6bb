/*
 * Ends PhonePresenter.bindWechat by passing the WxInfo in the result's data field to the view,
 * after WxLoginAction has run. setLoading hides loading whatever the flag.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;

class WxInfoSubscriber extends ApiSubscriber {
    final PhonePresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onWxInfo((HttpResult<WxInfo>) result);
    }

    WxInfoSubscriber(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    public void onWxInfo(HttpResult<WxInfo> response) {
        presenter.view.onWxInfoLoaded(response.data);
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.view.hideLoading();
    }
}
