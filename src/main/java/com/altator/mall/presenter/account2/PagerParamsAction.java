/*
 * Writes the page size and page number from a Pager into the request map for
 * BankCardListPresenter.loadBankCardsByPager.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.model.Pager;

import java.util.Map;

import rx.functions.Action1;

class PagerParamsAction implements Action1<Map<String, Object>> {
    // region field
    final BankCardListPresenter presenter;
    final Pager pager;
    // endregion

    // region 构造器
    PagerParamsAction(BankCardListPresenter presenter,
            Pager pager) {
        this.presenter = presenter;
        this.pager = pager;
    }
    // endregion

    @Override
    public void call(Map<String, Object> params) {
        params.put("pageSize", pager.pageSize);
        // The pageNum field goes under the key pageNumber, so a pager with pageSize 10 and pageNum
        // 2 yields pageSize=10 and pageNumber=2.
        params.put("pageNumber", pager.pageNum);
    }
}
