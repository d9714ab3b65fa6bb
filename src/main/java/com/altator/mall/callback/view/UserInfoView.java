/*
 * User info screen contract with five display-state switches (show and hide progress, empty,
 * error, content), plus delivery of loaded WxInfo and User.
 */
package com.altator.mall.callback.view;

import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;

public interface UserInfoView {
	void showProgress();

	void hideProgress();

	void showEmpty();

	void showError();

	void showContent();

	void onWxInfoLoaded(WxInfo wxInfo);

	void onUserLoaded(User user);
}
