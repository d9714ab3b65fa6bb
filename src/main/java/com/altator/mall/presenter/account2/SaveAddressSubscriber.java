/*
 * After a successful save, marks the caller's Address as default and hands it to the view as the
 * selected address.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.Address;
import com.altator.mall.model.HttpRes;

class SaveAddressSubscriber extends ApiSubscriber {
    final ReceiptAddressPresenter presenter;
    final Address address;

    @Override
    public void onSuccess(Object result) {
        onAddressSaved((HttpRes<?>) result);
    }

    SaveAddressSubscriber(ReceiptAddressPresenter presenter,
            Address address) {
        this.presenter = presenter;
        this.address = address;
    }

    public void onAddressSaved(HttpRes<?> result) {
        // This matches the is_default 1 that SaveAddressParamsAction sent, so the local object
        // agrees with what was saved.
        address.isDefault = 1;
        presenter.view.onAddressSelected(address);
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.view.showLoading();
    }
}
