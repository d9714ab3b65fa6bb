/*
 * Receives a loaded IdCard and a list of tag strings, plus hooks that toggle the loading
 * indicator.
 */
package com.altator.mall.callback.form;

import com.altator.mall.model.IdCard;

import java.util.List;

public interface IdCardView {
	void onIdCardLoaded(IdCard idCard);

	void showLoading();

	void hideLoading();

	void onTagsLoaded(List<String> tags);
}
