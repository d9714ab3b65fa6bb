/*
 * Address screen contract that, besides showLoading from BaseView, receives either one chosen
 * Address or the whole loaded list.
 */
package com.altator.mall.callback.form;

import com.altator.mall.callback.BaseView;
import com.altator.mall.model.Address;

import java.util.List;

public interface AddressView extends BaseView {

    void onAddressSelected(Address address);

    void onAddressListLoaded(List<Address> addresses);
}
