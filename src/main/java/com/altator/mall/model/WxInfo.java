/*
 * WeChat login result with openId, unionId, a session id and two account flags.
 */
package com.altator.mall.model;

public class WxInfo {

	public String openId;
	public String unionId;
	public boolean bindUserPhoneFlag;//true 表示用户已经注册
	public String sessionId;//后台生成的钥匙id。用于登录后
	public boolean shopkeeperFlag;//ture是店主
}
