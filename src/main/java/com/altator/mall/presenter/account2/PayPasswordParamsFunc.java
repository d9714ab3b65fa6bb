/*
 * Builds the JSON for PayPasswordPresenter.addPayPassword. It adds payPassword to the incoming map
 * and serializes the whole map with JsonUtil.toJson.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

class PayPasswordParamsFunc implements Func1<Map<String, Object>, String> {
    // region field
    final PayPasswordPresenter presenter;
    final String payPassword;
    // endregion

    // region 构造器
    PayPasswordParamsFunc(PayPasswordPresenter presenter,
            String payPassword) {
        this.presenter = presenter;
        this.payPassword = payPassword;
    }
    // endregion

    @Override
    public String call(Map<String, Object> params) {
        // This writes into the upstream map itself. A repeated put of the same key replaces the
        // earlier value, so a rerun on retry gives the same entry.
        params.put("payPassword", payPassword);
        return JsonUtil.toJson(params);
    }
}
