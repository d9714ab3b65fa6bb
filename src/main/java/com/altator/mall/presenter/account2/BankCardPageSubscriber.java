/*
 * Delivers one page of bank cards to the BankCardListPresenter's view at the end of
 * loadBankCardsByPager.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpResult;

class BankCardPageSubscriber extends ApiSubscriber {
    final BankCardListPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onBankCardPage((HttpResult<BankCardList>) result);
    }

    BankCardPageSubscriber(BankCardListPresenter presenter) {
        this.presenter = presenter;
    }

    public void onBankCardPage(HttpResult<BankCardList> response) {
        // The reply is unwrapped twice: response.data is the BankCardList, and its own data field
        // is what the view gets, so a null outer data would throw here.
        presenter.view.onBankCardListLoaded(response.data.data);
    }

    @Override
    public void setLoading(boolean loading) {
    }
}
