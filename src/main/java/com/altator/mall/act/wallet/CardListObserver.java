/*
 * Receives throttled taps on the card row and opens the bank card list screen with request code 1.
 */
package com.altator.mall.act.wallet;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class CardListObserver extends ApiSubscriber<Void> {
	final WalletWithdrawAct activity;

	CardListObserver(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public void onSuccess(final Void aVoid) {
		activity.openBankCardList();
	}

	@Override
	public void setLoading(final boolean isLoading) {
	}

}
