/*
 * Paging contract with separate hooks for refreshing the page and loading more.
 */
package com.altator.mall.callback.form;

public interface PagedView {
	void onRefreshPage();

	void onLoadMore();
}
