/*
 * Forwards each Integer count it receives to showChart on the ChartDayFragment it was built with.
 */
package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class DayCountCallback extends UnsafeSubscriber<Integer> {

    final ChartDayFragment fragment;

    DayCountCallback(ChartDayFragment f) { this.fragment = f; }

    @Override public void handleResult(Integer count) {
        fragment.showChart(count);
    }

}
