/*
 * Receives throttled submit taps and passes them to the activity's submitWithdraw, which checks
 * the payment password state and the amount.
 */
package com.altator.mall.act.wallet;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class SubmitObserver extends ApiSubscriber<Void> {
	final WalletWithdrawAct activity;

	SubmitObserver(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public void onSuccess(final Void aVoid) {
		activity.submitWithdraw();
	}

	@Override
	public void setLoading(final boolean isLoading) {
	}
}
