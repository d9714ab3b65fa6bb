/*
 * User profile whose alternate Gson keys let one class parse responses that name the same values
 * differently.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName(value = "id")
	public int userId;
	/**
	 * Read from mobile or userPhone.
	 */
	@SerializedName(alternate = { "userPhone" }, value = "mobile")
	public String mobile;
	/**
	 * Read from totalaccount or asgBalanceAmount.
	 */
	@SerializedName(alternate = { "asgBalanceAmount" }, value = "totalaccount")
	public String totalaccount;
	/**
	 * Read from nikeImg or imgResource.
	 */
	@SerializedName(alternate = { "imgResource" }, value = "nikeImg")
	public String nikeImg;
	@SerializedName("wechatAccount")
	public String wechatId;

	public String userType;
	public String birth;
	public String idCard;
	public String email;
	public String nikeName;
	public String address;

	public String balanceAmount;
	public String zmcBalanceAmount;
	public boolean shopkeeperFlag;
	public int bankCardCount;
	public int level;// 等级

	public String sessionId;//用于登录后
	/**
	 * Defaults to true, and Gson keeps this value when a response omits the key, because the class
	 * has a no-arg constructor.
	 */
	public boolean bindPhoneFlag = true;

	public String verifyFlag;
	public String userName;// 真实姓名
	public String eid;
	public String failureCause;

	public int isPayPassword;
	public String totalIncome;
	public String totalPay;
	public int bankCardFailCount;
	public int wechatFlag;
	public int sex;
	public String province;
	public String city;
	@SerializedName("area")
	public String region;
	public String education;// 教育程度
	/**
	 * Filled from the JSON key data, not url.
	 */
	@SerializedName("data")
	public String url;
	/**
	 * Filled from healthCertificate as an int.
	 */
	@SerializedName("healthCertificate")
	public int health;
}
