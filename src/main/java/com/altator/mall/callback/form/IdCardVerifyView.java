/*
 * Receives the IdCard result of verification, with loading show and hide hooks around it.
 */
package com.altator.mall.callback.form;

import com.altator.mall.model.IdCard;

public interface IdCardVerifyView {
	void onIdCardVerified(IdCard idCard);

	void showLoading();

	void hideLoading();
}
