/*
 * Handles an unbind result for AccountPresenter. A successful result, whatever it holds, calls the
 * view's onCancel, and setLoading calls showLoading for either flag value.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.ProfileView;
import com.altator.mall.model.HttpResult;

class UnbindWechatSubscriber extends ApiSubscriber {
    final AccountPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onResult((HttpResult<?>) result);
    }

    UnbindWechatSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(HttpResult<?> result) {
        presenter.view.onCancel();
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.view.showLoading();
    }
}
