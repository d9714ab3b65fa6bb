package com.altator.mall.model;

public class HttpRes2 {

	public String errorCode;
	public String errormsg;
}
