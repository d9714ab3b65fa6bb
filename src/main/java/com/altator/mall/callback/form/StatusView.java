/*
 * Two completion hooks: one runs after a code is checked, the other after a code is sent.
 */
package com.altator.mall.callback.form;

public interface StatusView {
	void onCodeChecked();

	void onCodeSent();
}
