/*
 * One sale row with commission, creation date, order number and total price.
 */
package com.altator.mall.model;

public class SaleInfo {

	public String commission;
	public String createDate;
	public String orderNo;
	public String totalPrice;
}
