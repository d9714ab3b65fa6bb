/*
 * Chooses the order-data endpoint for a sale-order page: type 2 calls getUserCommDetail and any
 * other value, such as 0 or 1, calls getUserOrderDetail, both with the same map from
 * SaleOrderParamsFiller.
 */
package com.altator.mall.presenter;

import com.altator.mall.api.OrderDataApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.SaleOrder;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class SaleOrderRequestFunc implements Func1<Map<String, Object>, Observable<HttpResult<SaleOrder>>> {

    final SaleOrderPresenter presenter;
    final int type;

    SaleOrderRequestFunc(SaleOrderPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public Observable<HttpResult<SaleOrder>> call(Map<String, Object> params) {
        return type == 2 ? ApiClientCache.create(OrderDataApi.class).getUserCommDetail(params) : ApiClientCache.create(OrderDataApi.class).getUserOrderDetail(params);
    }
}
