/*
 * Posts the new card's JSON from BankCardParamsFunc to UserApi.addBankCardInfo as an
 * application/json request body. It returns the raw HttpResult Observable that
 * BankCardPresenter.addBankCard flattens into its chain.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

class BankCardSaveRequestFunc implements Func1<String, Observable<HttpResult>> {
    BankCardSaveRequestFunc(BankCardPresenter presenter) {
    }

    @Override
    public Observable<HttpResult> call(String bankCardSaveParamsJson) {
        // The whole payload, card details included, is written to the log before it is sent.
        Logger.log(bankCardSaveParamsJson);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"),
                        bankCardSaveParamsJson);
        return ApiClientCache.create(UserApi.class)
                .addBankCardInfo(body);
    }
}
