/*
 * Fills the sale-order request map with page size, page number under the pageIndex key, and day as
 * a string; for example day 7 gives the string 7 while pageSize stays a number.
 */
package com.altator.mall.presenter;

import com.altator.mall.model.Pager;

import java.util.Map;

import rx.functions.Action1;

class SaleOrderParamsFiller implements Action1<Map<String, Object>> {

    final SaleOrderPresenter presenter;
    final Pager pager;
    final int day;

    SaleOrderParamsFiller(SaleOrderPresenter presenter, Pager pager, int day) {
        this.presenter = presenter;
        this.pager = pager;
        this.day = day;
    }

    @Override
    public void call(Map<String, Object> paramMap) {
        paramMap.put("pageSize", pager.pageSize);
        paramMap.put("pageIndex", pager.pageNum);
        paramMap.put("day", String.valueOf(this.day));
    }
}
