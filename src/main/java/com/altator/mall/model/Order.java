/*
 * Order statistics with counts and chart lists for waiting and finished orders; the detail lists
 * are read from the keys waitOrderDate and finishOrderData.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

	public String finishOrderCount;//已签收订单
	public String waitOrderCount;//待签收订单

	public List<ChartData> waitOrderList;
	public List<ChartData> finishOrderList;

	@SerializedName("waitOrderDate")
	public OrderInfo wait;
	@SerializedName("finishOrderData")
	public OrderInfo finish;
}
