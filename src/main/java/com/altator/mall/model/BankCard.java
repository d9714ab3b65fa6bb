/*
 * Serializable bank card record parsed by Gson. Besides the card and bank details, it carries the
 * error type, tip and message fields that can come with a card.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankCard implements Serializable {

	/**
	 * Accepts either id or bankId as the JSON key.
	 */
	@SerializedName(value = "id", alternate = { "bankId" })
	public int id;// id
	public String userName;
	public String bankName;// 开户行名称
	@SerializedName("type")
	public String cardType;// 卡类型
	public String bankLogo;// 银行logo
	public String bankImg;// 银行大图
	public String cardNum;// 银行卡号
	public String cardAddress;// 开户行地址
	public String ownerName;// 开户人姓名
	public String mobile;// 开户行手机
	public String createTime;// 创建日期
	public String errTip;
	public String errType;// 错误类型
	public String errMsg;// 错误提示

}
