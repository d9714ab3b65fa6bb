package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Revenue;

class RevenueResultCallback extends ApiSubscriber<HttpResult<Revenue>> {

    final ChartRevenueFragment fragment;

    RevenueResultCallback(ChartRevenueFragment f) { this.fragment = f; }

    /**
     * result.data must be non-null, since showRevenue reads its fields at once. setLoading does
     * nothing, so only success updates the view.
     */
    @Override public void onSuccess(HttpResult<Revenue> result) {
        fragment.showRevenue(result.data);
    }

    @Override public void setLoading(boolean value) { }

}
