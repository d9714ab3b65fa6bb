/*
 * One order row with a date, a number read from orderNo and a price read from totalPrice.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

	public String createDate;
	@SerializedName("orderNo")
	public String no;
	@SerializedName("totalPrice")
	public String price;
}
