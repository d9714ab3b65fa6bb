/*
 * Runs the paged bank-card query for BankCardListPresenter.loadBankCardsByPager. The map that
 * PagerParamsAction filled with pageSize and pageNumber goes unchanged to UserApi.getBankCardList,
 * whose Observable is flattened into the chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class BankCardPageRequestFunc implements
        Func1<Map<String, Object>, Observable<HttpResult<BankCardList>>> {
    BankCardPageRequestFunc(BankCardListPresenter presenter) {
    }

    @Override
    public Observable<HttpResult<BankCardList>> call(
            Map<String, Object> params) {
        return ApiClientCache.create(UserApi.class)
                .getBankCardList(params);
    }
}
