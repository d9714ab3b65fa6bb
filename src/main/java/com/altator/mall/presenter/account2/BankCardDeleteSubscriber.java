/*
 * Handles a bank card delete result. On success it calls onRefresh on the parent presenter's view,
 * and it ignores loading changes.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class BankCardDeleteSubscriber extends ApiSubscriber<HttpResult> {
    final BankCardListPresenter parent;

    BankCardDeleteSubscriber(BankCardListPresenter bankCardListPresenter) {
        this.parent = bankCardListPresenter;
    }

    @Override
    public void onSuccess(HttpResult httpResult) {
        this.parent.view.onRefresh();
    }

    @Override
    public void setLoading(boolean loading) {

    }

}
