/*
 * Payment bill data mapped from the snake_case keys bill_no, bill_timeout and total_fee, with the
 * timeout and amount held as int.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PayInfo {

	@SerializedName("bill_no")
	public String orderNum;// 账单号
	@SerializedName("bill_timeout")
	public int billTimeout;// 超时时间
	public Map<String, String> optional;// 商户私有信息
	@SerializedName("total_fee")
	public int amount;// 金额
	public String title;// 订单标题
	public String payType;// 支付渠道
}
