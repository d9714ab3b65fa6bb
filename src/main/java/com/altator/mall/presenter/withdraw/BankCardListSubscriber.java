/*
 * Receives the bank card list that WithdrawPresenter.loadBankCards requests. It passes the whole
 * HttpResult to the view, which then reads data itself. setLoading ignores its argument.
 */
package com.altator.mall.presenter.withdraw;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpResult;

class BankCardListSubscriber extends ApiSubscriber<HttpResult<BankCardList>> {
    final WithdrawPresenter presenter;

    BankCardListSubscriber(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(HttpResult<BankCardList> httpResult) {
        this.presenter.view.onBankCardResult(httpResult);
    }

    /**
     * The request ended, also when it failed: the overlay goes.
     */
    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.hideLoading();
    }

}
