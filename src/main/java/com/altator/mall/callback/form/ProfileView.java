/*
 * Profile form contract that adds save and cancel actions to the inherited showLoading.
 */
package com.altator.mall.callback.form;

import com.altator.mall.callback.BaseView;

public interface ProfileView extends BaseView {

	void onSave();

	void onCancel();
}
