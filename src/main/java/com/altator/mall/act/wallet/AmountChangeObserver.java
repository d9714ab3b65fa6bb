/*
 * Watches the amount field's text and enables the submit button only when the text is non-empty
 * and the activity already has a bank card.
 */
package com.altator.mall.act.wallet;

import android.text.TextUtils;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.util.LayoutUtils;

class AmountChangeObserver extends ApiSubscriber<CharSequence> {
	final WalletWithdrawAct activity;

	AmountChangeObserver(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public void onSuccess(final CharSequence charSequence) {
		if (TextUtils.isEmpty(charSequence.toString()) || activity.bankCard == null) {
			LayoutUtils.setButtonEnabled(activity.mSubmit, false);
		} else {
			LayoutUtils.setButtonEnabled(activity.mSubmit, true);
		}
	}

	@Override
	public void setLoading(final boolean isLoading) {
	}

}
