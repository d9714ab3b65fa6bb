/*
 * Order list contract with hooks for refresh, load more and clicks on the empty state.
 */
package com.altator.mall.callback.view;

public interface OrderView {

	void onRefresh();

	void onLoadMore();

	void onEmptyClick();
}
