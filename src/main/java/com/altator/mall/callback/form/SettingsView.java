/*
 * Settings form contract that adds save and reset actions to the inherited showLoading.
 */
package com.altator.mall.callback.form;

import com.altator.mall.callback.BaseView;

public interface SettingsView extends BaseView {

	void onSave();

	void onReset();
}
