/*
 * Delivers a loaded sale-order page to the view; response.data is passed on without checking ret,
 * unlike UserSaveAction and AdSaveAction, which act only on ret == 1.
 */
package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.SaleOrder;

class SaleOrderSubscriber extends ApiSubscriber {

    final SaleOrderPresenter presenter;

    SaleOrderSubscriber(SaleOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSaleOrder(HttpResult<SaleOrder> response) {
        presenter.view.onSaleOrderLoaded(response.data);
    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        HttpResult<SaleOrder> response = (HttpResult<SaleOrder>)object;
        onSaleOrder(response);
    }
}
