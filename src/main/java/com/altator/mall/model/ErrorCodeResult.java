/*
 * Two public string fields for an error code and its message.
 */
package com.altator.mall.model;

public class ErrorCodeResult {

	public String errorCode;
	public String errormsg;
}
