/*
 * Identity card record with a name, a number (key idCard or idcard), front and back image fields,
 * a verification status, and an upload picture id and path.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class IdCard {

	public String realName;

	@SerializedName(value = "idCard", alternate = { "idcard" })
	public String idCard;
	public String cardFront;
	public String cardBack;
	public String url;
	public String data;

	public String verifyFlag;//认证状态
	public String failureCause;//失败原因

	public int picId;
	public String imgPath;
}
