/*
 * Drives paging for BankCardListAct's list: refresh restarts at page 1, load-more moves on one
 * page, and both hand the activity's shared pager to the presenter.
 */
package com.altator.mall.act.setting;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class BankCardRefreshListener implements XRecyclerView.LoadingListener {

    private final BankCardListAct activity;

    BankCardRefreshListener(BankCardListAct activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        // pageNum has to change before the call, because the presenter is given the same pager
        // object; after one refresh and two load-mores it reads 3.
        activity.pager.pageNum = 1;
        activity.presenter.loadBankCardsByPager(activity.pager);
    }

    @Override public void onLoadMore() {
        activity.pager.pageNum ++;
        activity.presenter.loadBankCardsByPager(activity.pager);
    }
}
