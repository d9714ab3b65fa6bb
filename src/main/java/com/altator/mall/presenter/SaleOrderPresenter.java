/*
 * Loads one page of sale orders for a day value and type and hands the data to
 * SaleOrderCallback.onSaleOrderLoaded. SaleOrderParamsFiller fills the map, SaleOrderRequestFunc
 * picks the endpoint from type, and the chain stops at the activity's DESTROY event.
 */
package com.altator.mall.presenter;

import com.altator.mall.callback.SaleOrderCallback;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Pager;
import com.altator.mall.model.SaleOrder;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class SaleOrderPresenter extends BasePresenter<SaleOrderCallback, RxAppCompatActivity> {

    public SaleOrderPresenter(SaleOrderCallback view, RxAppCompatActivity host) {
        super(view, host);
    }

    public void loadSaleOrders(Pager pager, int day, int type) {

        MapObservables.emptyMap()
                .doOnNext(new SaleOrderParamsFiller(this, pager, day))
                .flatMap(new SaleOrderRequestFunc(this, type))
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<SaleOrder>>applySchedulers())
                .subscribe(new SaleOrderSubscriber(this));
    }
}
