/*
 * Smallest region level, holding a numeric id and a name; City.areaList holds these.
 */
package com.altator.mall.model;

public class Area {

	public long id;
	public String name;
}
