/*
 * Bank card list contract with a refresh request and delivery of the loaded cards.
 */
package com.altator.mall.callback.form;

import com.altator.mall.model.BankCard;

import java.util.List;

public interface BankCardListView {

	void onRefresh();

	void onBankCardListLoaded(List<BankCard> list);
}
