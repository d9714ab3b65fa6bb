/*
 * Receives the throttled clicks on one bank card row's unbind button. Each click reports the row
 * position, fixed at bind time, to cardActions.onBegin and then closes every open row.
 */
package com.altator.mall.adapter;

import com.altator.mall.bus.subscriber.ApiSubscriber;

/**
 * 处理解绑银行卡按钮的点击。
 */

class UnbindCardObserver extends ApiSubscriber {

    final BankCardListAdapter adapter;
    final int position;

    UnbindCardObserver(BankCardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onUnbindConfirmed(Void data) {
        adapter.cardActions.onBegin(position);
        adapter.closeAllSwipes();
    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void onSuccess(Object o) {
        onUnbindConfirmed((Void) o);
    }
}
