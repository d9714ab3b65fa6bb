/*
 * Shows order statistics for one day range: the waiting and finished counts, a list of
 * finished-order details, and a chart drawn by a page in a WebView. initData builds the request
 * from the range and the static shop id, sets up the list and loads the local chart page. Results
 * go to OrderResultCallback and page events to OrderChartWebViewClient, and both hold this
 * fragment. The data and the page load independently, so showOrder keeps the order and draws it
 * only if webReady is already true.
 */
package com.altator.mall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altator.mall.R;
import com.altator.mall.act.react.StatisticsChartAct;
import com.altator.mall.adapter.ChartOrderAdapter;
import com.altator.mall.callback.ActionCallback;
import com.altator.mall.model.Order;
import com.altator.mall.model.OrderDetail;
import com.altator.mall.presenter.StatisticsPresenter;
import com.altator.mall.util.ChartUtils;
import com.altator.mall.util.XRecyclerViewHelper;
import com.altator.mall.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartOrderFragment extends BaseFragment<StatisticsPresenter> implements ActionCallback {

    @Bind(R.id.c_order_webview)
    WebView webView;

    @Bind(R.id.c_order_send)
    TextView mSend;

    @Bind(R.id.c_order_finish)
    TextView mComplete;

    @Bind(R.id.c_order_send_con)
    LinearLayout mWaitCon;

    @Bind(R.id.c_order_finish_con)
    LinearLayout mFinishCon;

    @Bind(R.id.c_order_loading)
    LoadingView mLoading;

    @Bind(R.id.c_order_recycler)
    XRecyclerView mRecycler;
    private ChartOrderAdapter adapter;
    private List<OrderDetail> orderDetails;

    /**
     * The last order shown. updateWebChart reads it, so it must be set before that call.
     */
    Order order;
    /**
     * Must be true before showOrder draws the chart. While it is false, only the counts and the
     * list update.
     */
    boolean webReady;

    /**
     * resId is a range button id, not a day count. initData converts it.
     */
    public static ChartOrderFragment newInstance(int resId) {
        ChartOrderFragment fragment = new ChartOrderFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("id", resId);
        fragment.setArguments(arguments);
        return fragment;
    }

    void showOrder(Order order) {
        mLoading.setVisibility(View.GONE);

        mSend.setText(order.waitOrderCount);
        mComplete.setText(order.finishOrderCount);
        updateDetails(order.finish.details);
        // The order is stored before the possible draw because updateWebChart reads the field, not
        // a parameter.
        this.order = order;
        if (webReady)
            updateWebChart();
    }

    private void updateDetails(List<OrderDetail> details) {
        // The list is changed in place because it is the same list handed to the adapter in
        // initData.
        orderDetails.clear();
        orderDetails.addAll(details);
        adapter.notifyDataSetChanged();
    }

    final void updateWebChart() {
        String[] data = ChartUtils.buildOrderChart(order);
        // ChartUtils yields two strings that become the two arguments of the page's setData
        // function. Loading a javascript: URL runs the call in the page that is already loaded.
        String script = "javascript:setData('" + data[0] + "','" + data[1] + "')";
        webView.loadUrl(script);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.chart_order;
    }

    @Override
    protected void initPresenter() {
        presenter = new StatisticsPresenter(this, this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        int resId = arguments.getInt("id");
        // dayRangeFromId maps the button id to the day count that is sent as "day".
        int day = ChartUtils.dayRangeFromId(resId);
        Map<String, Object> params = new HashMap<>();
        params.put("day", day);
        // The shop id is read from the static field at the moment initData runs.
        params.put("shopId", StatisticsChartAct.shopId);
        // presenter is already set because BaseFragment calls initPresenter before initData.
        loadStatistics(params);

        orderDetails = new ArrayList<>();
        adapter = new ChartOrderAdapter(getActivity(), orderDetails, R.layout.chart_order_item);
        XRecyclerViewHelper.setupPlain(mRecycler, new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);

        WebSettings webSettings = webView.getSettings();
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        // JavaScript is enabled first so the bundled chart page's scripts can run when it loads.
        webView.loadUrl("file:///android_asset/echarts/index.html");
        webView.setWebViewClient(new OrderChartWebViewClient(this));
    }

    public void loadStatistics(Map<String, Object> params) {
        presenter.fetchOrders(params).subscribe(new OrderResultCallback(this));
    }

    @Override
    protected void initListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only delegates. The layout comes from getLayoutId through BaseFragment.
        return super.onCreateView(inflater, container, savedInstanceState);

    }
}
