/*
 * Sale list with its SaleInfo rows under content; amount is read from orderAmount or commAmount.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleOrder {
	@SerializedName(value = "orderAmount", alternate = { "commAmount" })
	public String amount;
	@SerializedName("content")
	public List<SaleInfo> list;
}
