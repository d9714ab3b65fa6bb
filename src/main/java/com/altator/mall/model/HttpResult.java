/*
 * Generic API response whose Gson alternate keys let one class parse several server shapes, for
 * example status or retCode for ret, and contents, retData or data for data.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {

	@SerializedName(value = "status", alternate = { "retCode" })
	public int ret;
	public String code;
	@SerializedName(value = "msg", alternate = { "retMsg", "detail" })
	public String msg;//message
	@SerializedName(value = "contents", alternate = { "retData", "data" })
	public T data;
	public String sessionId;
}
