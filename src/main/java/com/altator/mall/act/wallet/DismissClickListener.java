/*
 * Listener attached to the close button of the dialog shown when no bank card exists; it holds the
 * withdraw activity.
 */
package com.altator.mall.act.wallet;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final WalletWithdrawAct activity;

	DismissClickListener(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public void onClick(final View v) {

	}
}
