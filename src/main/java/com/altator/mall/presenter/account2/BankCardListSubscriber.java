/*
 * Ends BankCardPresenter.loadBankCards by handing the card list in the HttpResult data field to
 * the presenter's view.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.BankCardView;
import com.altator.mall.model.BankCard;
import com.altator.mall.model.HttpResult;

import java.util.List;

class BankCardListSubscriber extends ApiSubscriber {
    final BankCardPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onBankCards((HttpResult<List<BankCard>>) result);
    }

    BankCardListSubscriber(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The data field is passed on as it is, with no check before the view is called, so a null
     * list reaches the view unchanged.
     */
    public void onBankCards(HttpResult<List<BankCard>> response) {
        presenter.view.onBankCardsLoaded(response.data);
    }

    @Override
    public void setLoading(boolean loading) {
    }
}
