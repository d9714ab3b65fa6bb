/*
 * Lists the sale orders or commissions of the chart's day range one page at a time. initViews
 * loads the first page. Each response sets the amount, appends its rows and uses the page size to
 * decide whether another page exists. SaleOrderScrollListener calls loadMore when the list reaches
 * its end, and the hasMore flag is the only gate against duplicate page requests.
 */
package com.altator.mall.act.react;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.adapter.SaleOrderAdapter;
import com.altator.mall.callback.SaleOrderCallback;
import com.altator.mall.model.Pager;
import com.altator.mall.model.SaleInfo;
import com.altator.mall.model.SaleOrder;
import com.altator.mall.presenter.SaleOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders (state 1) or commissions (state 2) of the chart's day range, page by page.
 */
public class SaleOrderAct extends BaseAct<SaleOrderPresenter> implements SaleOrderCallback {

    private final Pager pager = new Pager();
    private final List<SaleInfo> sales = new ArrayList<>();
    /**
     * Missing "day" or "state" extras default to 0.
     */
    private int day;
    private int state;
    /**
     * True after a full page, so that another may follow.
     */
    private boolean hasMore;

    private TextView mAmount;
    private SaleOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sale_order;
    }

    @Override
    protected void initPresenter() {
        presenter = new SaleOrderPresenter(this, this);
    }

    @Override
    protected void initData() {
        day = getIntent().getIntExtra("day", 0);
        state = getIntent().getIntExtra("state", 0);
    }

    @Override
    protected void initViews() {
        mAmount = (TextView) findViewById(R.id.sale_order_amount);
        // Only the commission list shows the commission column.
        if (state == 2) {
            findViewById(R.id.sale_order_comm).setVisibility(View.VISIBLE);
        }
        adapter = new SaleOrderAdapter(this, sales, R.layout.sale_order_item);
        adapter.setOrderStatus(state);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.sale_order_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new SaleOrderScrollListener(this));
        // The first request goes out with the pager as it was created; later pages reuse the same
        // Pager with its page number raised.
        presenter.loadSaleOrders(pager, day, state);
    }

    @Override
    public void onSaleOrderLoaded(SaleOrder saleOrder) {
        mAmount.setText(saleOrder.amount);
        if (saleOrder.list != null) {
            sales.addAll(saleOrder.list);
            adapter.notifyDataSetChanged();
            // With a page size of 10, a page of 10 rows keeps hasMore true and 7 rows end paging;
            // a null list leaves the flag unchanged, which is false after loadMore.
            hasMore = saleOrder.list.size() == pager.pageSize;
        }
    }

    /**
     * Asks for the next page, once per full page received.
     */
    final void loadMore() {
        if (hasMore) {
            // Cleared before the request, so scroll events during loading ask for nothing more;
            // only the next response can set it again.
            hasMore = false;
            pager.pageNum++;
            presenter.loadSaleOrders(pager, day, state);
        }
    }
}
