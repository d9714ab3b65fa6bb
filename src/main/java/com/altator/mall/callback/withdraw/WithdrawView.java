/*
 * Receives Withdraw balance data and the whole HttpResult wrapping a BankCardList, so the status
 * code and message reach the implementer; it also hides loading.
 */
package com.altator.mall.callback.withdraw;

import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Withdraw;

public interface WithdrawView {
	void onWithdrawLoaded(Withdraw withdraw);

	void onBankCardResult(HttpResult<BankCardList> result);

	void hideLoading();
}
