/*
 * Top region level, holding an id, a name and its City list under the key child.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Province {

	public String id;
	public String name;
	@SerializedName("child")
	public List<City> cities;
}
