/*
 * Handles the reply to LoginPresenter.sendVerifyCode, turning ApiSubscriber's success and loading
 * hooks into UserInfoView calls.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class SubmitSubscriber extends ApiSubscriber {
    final LoginPresenter presenter;

    SubmitSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(HttpResult result) {
        // The reply's content is ignored, and success only calls showProgress.
        this.presenter.view.showProgress();
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(Object o) {
        onResult((HttpResult) o);
    }
}
