/*
 * Rx flatMap step that sends the incoming map unchanged to UserApi's delete bank card endpoint and
 * emits its HttpResult, so the map must already hold the request fields.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

class BankCardDeleteFunc implements Func1<Map<String, Object>, Observable<HttpResult>> {

    final BankCardListPresenter parent;

    BankCardDeleteFunc(BankCardListPresenter bankCardListPresenter) {
        this.parent = bankCardListPresenter;
    }

    @Override
    public Observable<HttpResult> call(Map<String, Object> map) {
        return ApiClientCache.create(UserApi.class).deleteBankCardInfo(map);
    }
}
