/*
 * Receives a loaded SaleOrder, whose amount and rows come from JSON mapping.
 */
package com.altator.mall.callback;

import com.altator.mall.model.SaleOrder;

public interface SaleOrderCallback {
	void onSaleOrderLoaded(SaleOrder saleOrder);
}
