package com.altator.mall.act.wallet;

import android.text.InputFilter;
import android.text.Spanned;

class AmountInputFilter implements InputFilter {
	final WalletWithdrawAct activity;

	AmountInputFilter(final WalletWithdrawAct act) {
		activity = act;
	}

	@Override
	public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart,
			final int dend) {
		// 首位输入"."时补为"0."，首位不允许输入"0"
		if (dest.toString().length() == 0) {
			if (source.equals(".")) {
				return "0.";
			} else if (source.equals("0")) {
				return "";
			}
		}
		// 小数点后最多两位
		if (dest.toString().contains(".")) {
			final int index = dest.toString().indexOf(".");
			// The substring from the dot has length 3 once two decimals exist. For example,
			// "12.34" gives ".34", so further input after the dot is dropped.
			if (dstart > index && dest.toString().substring(index).length() == 3) {
				return "";
			}

		}
		// Returning null keeps the typed text unchanged.
		return null;
	}
}
