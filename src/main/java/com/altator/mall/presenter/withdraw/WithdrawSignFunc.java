/*
 * Map step that discards the incoming start map and returns the params given at construction as
 * JSON, which WithdrawRequestFunc posts unchanged.
 */
package com.altator.mall.presenter.withdraw;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

class WithdrawSignFunc implements Func1<Map<String, Object>, String> {
    final WithdrawPresenter presenter;

    final Map params;


    WithdrawSignFunc(WithdrawPresenter withdrawPresenter, Map map) {
        this.presenter = withdrawPresenter;
        this.params = map;
    }

    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(this.params);
    }
}
