/*
 * Update info with a type code, a description read from updateDesc and a link read from updateUrl.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class Version {

	public int type;
	@SerializedName("updateDesc")
	public String desc;
	@SerializedName("updateUrl")
	public String url;

}
