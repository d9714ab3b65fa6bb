package com.altator.mall.act.react;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled to its end.
 */
class SaleOrderScrollListener extends RecyclerView.OnScrollListener {

    final SaleOrderAct saleOrder;

    SaleOrderScrollListener(SaleOrderAct saleOrder) {
        this.saleOrder = saleOrder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            saleOrder.loadMore();
        }
    }
}
