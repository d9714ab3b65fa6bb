/*
 * Handles each tap on the commission label by opening the order list with state 2 for the
 * fragment's day range.
 */
package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class RevenueCommissionCallback extends UnsafeSubscriber<Void> {

    final ChartRevenueFragment fragment;

    RevenueCommissionCallback(ChartRevenueFragment f) { this.fragment = f; }

    @Override public void handleResult(Void aVoid) {
        fragment.navigateToOrders(2);
    }

}
