/*
 * Visitor statistics: visitor, view and share counts as strings, a ChartData series for each
 * count, and per-channel ShareWay rows read from the key visitorList.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Visitor {

	@SerializedName("visitorCount")
	public String count;// 访客人数
	@SerializedName("viewCount")
	public String browseCount;// 浏览次数
	public String shareCount;// 分享次数
	@SerializedName("visitorTj")
	public List<ChartData> data;
	@SerializedName("viewTj")
	public List<ChartData> browseData;
	@SerializedName("shareTj")
	public List<ChartData> shareData;
	@SerializedName("visitorList")
	public List<ShareWay> shareList;
}
