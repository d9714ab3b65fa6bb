/*
 * Handles the reply to RegisterPresenter.sendCode through ApiSubscriber's onSuccess and setLoading
 * hooks.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class RegisterCodeSubscriber extends ApiSubscriber {
    final RegisterPresenter presenter;

    RegisterCodeSubscriber(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCodeSent(HttpResult result) {
        // The reply's content is not read; only its success triggers view.onRefresh.
        this.presenter.view.onRefresh();
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is ignored, so every loading change makes the same onEmptyClick call.
        this.presenter.view.onEmptyClick();
    }

    @Override
    public void onSuccess(Object o) {
        onCodeSent((HttpResult) o);
    }
}
