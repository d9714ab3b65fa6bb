/*
 * Ends ReceiptAddressPresenter.loadAddresses by passing the address list to that presenter's view.
 * The presenter's view field is read directly whenever a result or loading change arrives.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.AddressView;
import com.altator.mall.model.Address;
import com.altator.mall.model.HttpRes;

import java.util.List;

class AddressListSubscriber extends ApiSubscriber {
    final ReceiptAddressPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onAddresses((HttpRes<List<Address>>) result);
    }

    AddressListSubscriber(ReceiptAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public void onAddresses(HttpRes<List<Address>> response) {
        // The list comes from the HttpRes body field, not from a data field as in the HttpResult
        // replies used elsewhere.
        presenter.view.onAddressListLoaded(response.body);
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.view.showLoading();
    }
}
