/*
 * One chart point with a date, amount and times; text is read from the JSON key dateStr.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class ChartData {

	public String date;
	public String amount;
	public String times;
	@SerializedName("dateStr")
	public String text;
}
