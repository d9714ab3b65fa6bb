/*
 * Receives the throttled clicks on one bank card row's layout, with the row position fixed at bind
 * time. If the SwipeView last stored for that position is open on page 1, a click only slides it
 * shut. Otherwise the click reports the position to cardActions.onFinish and closes all rows.
 */
package com.altator.mall.adapter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.widget.SwipeView;

/**
 * 处理银行卡条目的点击：侧滑菜单已打开时先将其关闭。
 */

class DeleteCardObserver extends ApiSubscriber {

    final BankCardListAdapter adapter;
    final int position;

    DeleteCardObserver(BankCardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onDeleteConfirmed(Void data) {
        SwipeView swipeView = adapter.swipeViews.get(position);
        if(swipeView != null && swipeView.getCurrentPage() == 1) {
            swipeView.setCurrentPage(0);
        } else {
            adapter.cardActions.onFinish(position);
            adapter.closeAllSwipes();
        }
    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void onSuccess(Object o) {
        onDeleteConfirmed((Void) o);
    }

}
