/*
 * Listener for the add-card button of the no-card dialog, which opens the bank card list screen
 * with request code 1.
 */
package com.altator.mall.act.wallet;

import android.view.View;

class OpenCardListListener implements View.OnClickListener {
	final WalletWithdrawAct activity;

	OpenCardListListener(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public void onClick(final View v) {
		activity.openBankCardList();
	}
}
