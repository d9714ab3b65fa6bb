package com.altator.mall.api;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Order;
import com.altator.mall.model.Revenue;
import com.altator.mall.model.SaleOrder;
import com.altator.mall.model.Visitor;

import java.util.Map;

import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单数据.
 *
 */
public interface OrderDataApi {

    /**
     * 获取订单统计数据.
     *
     * @return json字符串去解析成实体
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/data/getOrderData.htm")
    Observable<HttpResult<Order>> getOrderData(@retrofit2.http.FieldMap Map<String, Object> maps);

    /**
     * 获取访客统计数据
     *
     * @return json字符串去解析成实体
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/data/getVisitorData.htm")
    Observable<HttpResult<Visitor>> getVisitorData(@retrofit2.http.FieldMap Map<String, Object> maps);

    /**
     * 获取收益数据
     *
     * @param maps map集合包含参数
     * @return json字符串去解析成实体
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/data/getRevenueData.htm")
    Observable<HttpResult<Revenue>> getRevenueData(@retrofit2.http.FieldMap Map<String, Object> maps);

    /**
     * 获取收益详情
     *
     * @return 返回列表数据
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/data/getUserCommDetail.htm")
    Observable<HttpResult<SaleOrder>> getUserCommDetail(@retrofit2.http.FieldMap Map<String, Object> maps);

    /**
     * 获取订单详情
     *
     * @return 返回列表数据
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/data/getUserOrderDetail.htm")
    Observable<HttpResult<SaleOrder>> getUserOrderDetail(@retrofit2.http.FieldMap Map<String, Object> maps);
}
