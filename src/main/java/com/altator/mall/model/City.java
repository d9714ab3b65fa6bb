/*
 * City read from the key name or areaName, with its Area list under the key child; the name-only
 * constructor leaves the other fields unset.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {

	public long id;
	public String parentId;
	@SerializedName(value = "name", alternate = {"areaName"})
	public String name;
	@SerializedName("child")
	public List<Area> areaList;

	public City() {

	}

	public City(String name) {
		this.name = name;
	}
}
