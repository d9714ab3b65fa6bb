package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

/**
 * Handles the changePassword reply; success calls onPasswordReset, and every loading change resets
 * the view whatever the flag.
 */
class ResetPasswordSubscriber extends ApiSubscriber {
    final ChangePasswordPresenter presenter;

    ResetPasswordSubscriber(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(HttpResult result) {
        this.presenter.view.onPasswordReset();
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.onReset();
    }

    @Override
    public void onSuccess(Object o) {
        onResult((HttpResult) o);
    }
}
