/*
 * Named chart series of string values whose type defaults to line unless a value overwrites it.
 */
package com.altator.mall.model;

import java.util.List;

public class ChartSeries {
	public String name;
	public String type = "line";
	public List<String> data;
}
