/*
 * Base view contract with a single showLoading hook, which several form views inherit.
 */
package com.altator.mall.callback;

public interface BaseView {

	void showLoading();

}
