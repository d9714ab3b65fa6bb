/*
 * First map step of the pay-password check. It puts the password under "payPassword" into the
 * incoming map, which is the empty start map, and returns that map as JSON for
 * PasswordRequestFunc.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

class SignPayPasswordFunc implements Func1<Map<String, Object>, String> {
    final CheckPayPasswordPresenter presenter;

    final String payPassword;


    SignPayPasswordFunc(CheckPayPasswordPresenter presenter, String payPassword) {
        this.presenter = presenter;
        this.payPassword = payPassword;
    }

    @Override
    public String call(Map<String, Object> params) {
        params.put("payPassword", this.payPassword);
        return JsonUtil.toJson(params);
    }
}
