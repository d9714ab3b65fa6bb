/*
 * Commission and order totals, each paired with a list of ChartData points.
 */
package com.altator.mall.model;

import java.util.List;

public class Revenue {

	public String commAmount;
	public String orderAmount;

	public List<ChartData> commList;
	public List<ChartData> orderList;
}
