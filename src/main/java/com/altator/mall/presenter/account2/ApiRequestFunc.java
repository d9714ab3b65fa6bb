package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.b.e;
import rx.i;

/**
 * Sends the incoming map unchanged as the parameters of deleteBankCardInfo. It adds no fields
 * itself, so the card id must already be in the map.
 */
class ApiRequestFunc implements e<Map<String, Object>, i<HttpResult>> {

    final BankCardListPresenter parent;

    ApiRequestFunc(BankCardListPresenter bankCardListPresenter) {
        this.parent = bankCardListPresenter;
    }

    @Override
    public i<HttpResult> a(Map<String, Object> map) {
        return ApiClientCache.create(UserApi.class).deleteBankCardInfo(map);
    }
}
