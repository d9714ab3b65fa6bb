/*
 * Rx map step that puts the given id under "id" into the map passing through and returns that same
 * map, changed in place.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Func1;

class AddIdFunc implements Func1<Map<String, Object>, Map<String, Object>> {

    final BankCardListPresenter parent;

    final int id;

    AddIdFunc(BankCardListPresenter bankCardListPresenter, int id) {
        this.parent = bankCardListPresenter;
        this.id = id;
    }

    @Override
    public Map<String, Object> call(Map<String, Object> map) {
        map.put("id", this.id);
        return map;
    }
}
