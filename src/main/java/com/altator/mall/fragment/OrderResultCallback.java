/*
 * Passes the Order in a successful API response to ChartOrderFragment.showOrder. setLoading is
 * overridden to do nothing, so loading-state changes from ApiSubscriber are ignored here.
 */
package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Order;

class OrderResultCallback extends ApiSubscriber<HttpResult<Order>> {

    final ChartOrderFragment fragment;

    OrderResultCallback(ChartOrderFragment f) { this.fragment = f; }

    /**
     * Only a successful result reaches the fragment, because setLoading does nothing.
     */
    @Override public void onSuccess(HttpResult<Order> result) {
        fragment.showOrder(result.data);
    }

    @Override public void setLoading(boolean value) { }

}
