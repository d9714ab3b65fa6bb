/*
 * Receives loaded bank cards, with showLoading and hideLoading hooks to bracket the request.
 */
package com.altator.mall.callback.form;

import com.altator.mall.model.BankCard;

import java.util.List;

public interface BankCardView {
	void onBankCardsLoaded(List<BankCard> cardList);

	void showLoading();

	void hideLoading();
}
