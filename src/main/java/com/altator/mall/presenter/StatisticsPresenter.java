/*
 * Builds the order, visitor and revenue statistics requests for a fragment and returns them
 * unsubscribed, so the caller decides when to subscribe and handles the results. Each request
 * retries after every error with a five-second pause through its own retry handler, and is cut off
 * at the fragment's DESTROY event.
 */
package com.altator.mall.presenter;

import com.altator.mall.api.OrderDataApi;
import com.altator.mall.callback.ActionCallback;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Order;
import com.altator.mall.model.Revenue;
import com.altator.mall.model.Visitor;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.Map;

import rx.Observable;

public class StatisticsPresenter extends BasePresenter<ActionCallback, RxFragment> {

    public StatisticsPresenter(ActionCallback view, RxFragment host) {
        super(view, host);
    }

    public Observable<HttpResult<Order>> fetchOrders(Map<String, Object> params) {
        // retryWhen sits before the lifecycle binding, so destroying the fragment also stops any
        // pending retry timer.
        return ApiClientCache.create(OrderDataApi.class).getOrderData(params)
                .retryWhen(new StatisticsRetryFunc(this))
                .compose(host.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<Order>>applySchedulers());
    }

    public Observable<HttpResult<Visitor>> fetchVisitors(Map<String, Object> params) {
        return ApiClientCache.create(OrderDataApi.class).getVisitorData(params)
                .retryWhen(new VisitorRetryFunc(this))
                .compose(host.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<Visitor>>applySchedulers());
    }

    public Observable<HttpResult<Revenue>> fetchRevenue(Map<String, Object> params) {
        return ApiClientCache.create(OrderDataApi.class).getRevenueData(params)
                .retryWhen(new RevenueRetryFunc(this))
                .compose(host.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<Revenue>>applySchedulers());
    }
}
