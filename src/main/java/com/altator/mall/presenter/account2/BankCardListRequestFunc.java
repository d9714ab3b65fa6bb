/*
 * Sends the JSON made by BankCardMapFunc to UserApi.getBankList. The string is logged, wrapped as
 * an application/json OkHttp request body and posted, and the resulting Observable becomes the
 * next stage of BankCardPresenter.loadBankCards.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.BankCard;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class BankCardListRequestFunc implements Func1<String, Observable<HttpResult<List<BankCard>>>> {
    BankCardListRequestFunc(BankCardPresenter presenter) {
    }

    @Override
    public Observable<HttpResult<List<BankCard>>> call(String bankCardSaveParamsJson) {
        // Logs the exact payload before it is wrapped.
        Logger.log(bankCardSaveParamsJson);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        bankCardSaveParamsJson);
        return ApiClientCache.create(UserApi.class)
                .getBankList(body);
    }
}
