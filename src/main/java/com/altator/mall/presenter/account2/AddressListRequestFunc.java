/*
 * Sends the address query for ReceiptAddressPresenter.loadAddresses. The map that
 * UserIdParamsAction filled with userId and ref goes unchanged to AddressApi.queryAddresses on a
 * client from ApiClientCache, and the returned Observable is flattened into the chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.AddressApi;
import com.altator.mall.model.Address;
import com.altator.mall.model.HttpRes;
import com.altator.mall.util.ApiClientCache;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class AddressListRequestFunc implements
        Func1<Map<String, Object>, Observable<HttpRes<List<Address>>>> {
    AddressListRequestFunc(ReceiptAddressPresenter presenter) {
    }

    @Override
    public Observable<HttpRes<List<Address>>> call(
            Map<String, Object> params) {
        return ApiClientCache.create(AddressApi.class)
                .queryAddresses(params);
    }
}
