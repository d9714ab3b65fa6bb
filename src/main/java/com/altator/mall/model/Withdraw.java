/*
 * Withdraw data with the balance read from balanceAmount, plus the withdrawable amount.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class Withdraw {

	@SerializedName("balanceAmount")
	public String amount;
	public String withdrawAmount;// 可提现金额
}
