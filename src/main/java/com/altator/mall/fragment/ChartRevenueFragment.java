/*
 * Shows a shop's revenue for a day range as two amounts and a chart drawn by a local page in a
 * WebView. initData starts the revenue request and the page load together. Whichever finishes last
 * pushes the data into the page, since showRevenue checks pageLoaded and RevenueWebViewClient
 * checks revenue. Taps on the two labels open the order list for the same range.
 */
package com.altator.mall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.react.SaleOrderAct;
import com.altator.mall.act.react.StatisticsChartAct;
import com.altator.mall.callback.ActionCallback;
import com.altator.mall.model.Revenue;
import com.altator.mall.presenter.StatisticsPresenter;
import com.altator.mall.util.ChartUtils;
import com.altator.mall.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class ChartRevenueFragment extends BaseFragment<StatisticsPresenter> implements ActionCallback {

    /**
     * Day count derived in initData from the range id; navigateToOrders reuses it so the order
     * list covers the same span.
     */
    private int day;
    Revenue revenue;
    // Set once the chart page in the WebView has finished loading
    boolean pageLoaded;

    public static ChartRevenueFragment newInstance(int range) {
        ChartRevenueFragment frag = new ChartRevenueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", range);
        frag.setArguments(bundle);
        return frag;
    }

    @Bind(R.id.c_revenue_webview) WebView webView;
    @Bind(R.id.c_revenue_achievement_amount) TextView mAchievementAmount;
    @Bind(R.id.c_revenue_commission_amount) TextView mCommissionAmount;
    @Bind(R.id.c_revenue_achievement) TextView mAchievement;
    @Bind(R.id.c_revenue_commission) TextView mCommission;
    @Bind(R.id.c_revenue_loading) LoadingView mLoading;

    @Override
    protected void initPresenter() {
        presenter = new StatisticsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // dayRangeFromId turns the range id from newInstance into a day count. That count goes
        // into the request as "day", alongside the shop id held statically by StatisticsChartAct.
        int range = getArguments().getInt("id");

        day = ChartUtils.dayRangeFromId(range);

        Map<String, Object> param = new HashMap<>();
        param.put("day", day);
        param.put("shopId", StatisticsChartAct.shopId);
        requestRevenue(param);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/index.html");
        webView.setWebViewClient(new RevenueWebViewClient(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_revenue;
    }

    @Override
    protected void initListener() {
        com.jakewharton.rxbinding.view.RxView.clicks(mAchievement).compose(bindToLifecycle()).subscribe(new RevenueAchievementCallback(this));
        com.jakewharton.rxbinding.view.RxView.clicks(mCommission).compose(bindToLifecycle()).subscribe(new RevenueCommissionCallback(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void requestRevenue(Map<String, Object> param) {
        presenter.fetchRevenue(param)
                .subscribe(new RevenueResultCallback(this));
    }

    void showRevenue(Revenue revenue) {
        mLoading.setVisibility(View.GONE);

        mAchievementAmount.setText(revenue.orderAmount);
        mCommissionAmount.setText(revenue.commAmount);

        this.revenue = revenue;
        // If the page is not ready yet, the data waits in revenue until RevenueWebViewClient
        // pushes it.
        if (pageLoaded) pushDataToWebView();
    }

    /**
     * Precondition: revenue is non-null and the page is loaded, and both callers check this. The
     * first two strings from buildRevenueChart become the quoted arguments of the page's setData
     * function.
     */
    final void pushDataToWebView() {
        String[] params = ChartUtils.buildRevenueChart(revenue);
        String script = "javascript:setData('" + params[0] + "','" + params[1] + "')";
        webView.loadUrl(script);
    }

    /**
     * State is 1 from the achievement label and 2 from the commission label. The host activity
     * must be a BaseAct, since it is cast for the transition.
     */
    final void navigateToOrders(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        bundle.putInt("state", state);
        openActivity(SaleOrderAct.class, bundle);

        ((BaseAct) getActivity()).startTransition();
    }
}
