/*
 * Handles the reply to PhonePresenter.sendVerifyCode by calling the presenter's WxBindView. The
 * HttpResult is cast, but none of its fields are read.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.WxBindView;
import com.altator.mall.model.HttpResult;

class PhoneSubscriber extends ApiSubscriber {
    //region field
    final PhonePresenter presenter;
    //endregion

    //region 构造器
    PhoneSubscriber(PhonePresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    @Override
    public void onSuccess(Object result) {
        onResult((HttpResult) result);
    }

    public void onResult(HttpResult result) {
        this.presenter.view.showLoading();
    }

    /**
     * The flag is ignored: each call hides the loading indicator.
     */
    @Override
    public void setLoading(boolean loading) {
        presenter.view.hideLoading();
    }
}
