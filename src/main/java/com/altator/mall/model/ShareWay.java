/*
 * Share channel statistics, with the name read from typeName and the share and view counts held as
 * strings.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class ShareWay {

	@SerializedName("shareCount")
	public String count;
	@SerializedName("viewCount")
	public String browseCount;
	@SerializedName("typeName")
	public String name;
}
