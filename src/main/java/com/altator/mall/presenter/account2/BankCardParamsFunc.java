package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

/**
 * Supplies the JSON body for BankCardPresenter.addBankCard by serializing, with JsonUtil.toJson,
 * the map given to the constructor.
 */
class BankCardParamsFunc implements Func1<Map<String, Object>, String> {
    // region field
    final BankCardPresenter presenter;
    /**
     * The map from addBankCard's caller is held by reference and read only when call runs, so
     * changes made to it before then show up in the JSON.
     */
    final Map params;
    // endregion

    // region 构造器
    BankCardParamsFunc(BankCardPresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }
    // endregion

    // 使用调用方传入的参数, 忽略上游的空map
    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(params);
    }
}
