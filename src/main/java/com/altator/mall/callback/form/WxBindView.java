/*
 * Receives loaded WxInfo for binding, with separate hooks to show and hide the loading indicator.
 */
package com.altator.mall.callback.form;

import com.altator.mall.model.WxInfo;

public interface WxBindView {
	void onWxInfoLoaded(WxInfo wxInfo);

	void showLoading();

	void hideLoading();
}
