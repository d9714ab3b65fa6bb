/*
 * Receives the save result of BankCardPresenter.addBankCard and signals its view. The result is
 * cast, but none of its fields are read.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.BankCardView;
import com.altator.mall.model.HttpResult;

class BankCardSubscriber extends ApiSubscriber {
    final BankCardPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onResult((HttpResult<?>) result);
    }

    BankCardSubscriber(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(HttpResult<?> result) {
        presenter.view.showLoading();
    }

    /**
     * The loading flag is not consulted: every call hides the view's loading state.
     */
    @Override
    public void setLoading(boolean loading) {
        presenter.view.hideLoading();
    }
}
