/*
 * Account contract with hooks for a finished password reset, a sent code, and a reset.
 */
package com.altator.mall.callback.view;

public interface AccountView {

	void onPasswordReset();

	void onCodeSent();

	void onReset();
}
