/*
 * Wraps a list of OrderDetail read from the JSON key content.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfo {
	@SerializedName("content")
	public List<OrderDetail> details;
}
