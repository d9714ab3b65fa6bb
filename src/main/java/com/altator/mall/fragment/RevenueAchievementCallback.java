/*
 * Handles each tap on the achievement label by opening the order list with state 1 for the
 * fragment's day range.
 */
package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class RevenueAchievementCallback extends UnsafeSubscriber<Void> {

    final ChartRevenueFragment fragment;

    RevenueAchievementCallback(ChartRevenueFragment f) { this.fragment = f; }

    @Override public void handleResult(Void aVoid) {
        fragment.navigateToOrders(1);
    }

}
