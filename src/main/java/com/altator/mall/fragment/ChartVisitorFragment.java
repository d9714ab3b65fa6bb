/*
 * Shows a shop's visitor figures for a day range: three counts, a list of share entries in a
 * recycler, and a chart in a WebView page. initData sets up the list, then starts the page load
 * and the visitor request. showVisitor fills the views when data arrives. Whichever finishes
 * second, it or VisitorWebViewClient, pushes the chart data, since each checks the other's flag.
 */
package com.altator.mall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altator.mall.R;
import com.altator.mall.act.react.StatisticsChartAct;
import com.altator.mall.adapter.ChartVisitorAdapter;
import com.altator.mall.callback.ActionCallback;
import com.altator.mall.model.ShareWay;
import com.altator.mall.model.Visitor;
import com.altator.mall.presenter.StatisticsPresenter;
import com.altator.mall.util.ChartUtils;
import com.altator.mall.util.XRecyclerViewHelper;
import com.altator.mall.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment displaying elements about shop's coming visitors.
 *
 */
public class ChartVisitorFragment extends BaseFragment<StatisticsPresenter> implements ActionCallback {

    /**
     * Owned by the fragment and handed to the adapter in initData; showVisitor refills it in
     * place.
     */
    private List<ShareWay> shareList;
    /**
     * Null until the first result; VisitorWebViewClient uses this to decide whether data can be
     * pushed.
     */
    Visitor visitor;
    /**
     * Set by VisitorWebViewClient when the chart page finishes loading.
     */
    boolean pageLoaded;
    private ChartVisitorAdapter adapter;

    public static ChartVisitorFragment newInstance(int range) {
        ChartVisitorFragment frag = new ChartVisitorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", range);
        frag.setArguments(bundle);
        return frag;
    }

    @Bind(R.id.c_visitor_webview) WebView webView;
    @Bind(R.id.c_visitor_num) TextView mVisitorNum;
    @Bind(R.id.c_visitor_share_num) TextView mShareNum;
    @Bind(R.id.c_visitor_browse_num) TextView mBrowseNum;
    @Bind(R.id.c_visitor_loading) LoadingView mLoading;
    @Bind(R.id.c_visitor_recycler) XRecyclerView mRecycler;

    @Override
    protected void initPresenter() {
        presenter = new StatisticsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The list and adapter are built before the request is sent, so they exist by the time
        // showVisitor can run.
        shareList = new ArrayList<>();
        adapter = new ChartVisitorAdapter(getActivity(), shareList, R.layout.chart_visitor_item);
        XRecyclerViewHelper.setupPlain(mRecycler, new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/echarts/index.html");
        webView.setWebViewClient(new VisitorWebViewClient(this));

        // The range id from newInstance becomes a day count, which is sent with the shop id held
        // by StatisticsChartAct.
        int range = getArguments().getInt("id");
        int day = ChartUtils.dayRangeFromId(range);

        Map<String, Object> param = new HashMap<>();
        param.put("day", day);
        param.put("shopId", StatisticsChartAct.shopId);
        requestVisitor(param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_visitor;
    }

    @Override
    protected void initListener() { }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void requestVisitor(Map<String, Object> param) {
        presenter.fetchVisitors(param)
                .subscribe(new VisitorResultCallback(this));
    }

    void showVisitor(Visitor v) {
        mLoading.setVisibility(View.GONE);

        mVisitorNum.setText(v.count);
        mShareNum.setText(v.shareCount);
        mBrowseNum.setText(v.browseCount);

        // Clearing and adding keeps the same list object the adapter was given. v.shareList must
        // be non-null or addAll throws.
        shareList.clear();
        shareList.addAll(v.shareList);
        adapter.notifyDataSetChanged();

        visitor = v;
        if (pageLoaded) pushDataToWebView();
    }

    /**
     * Precondition: visitor is non-null and the page is loaded. The first two strings from
     * buildVisitorChart become the quoted setData arguments.
     */
    final void pushDataToWebView() {
        String[] params = ChartUtils.buildVisitorChart(visitor);
        String script = "javascript:setData('" + params[0] + "','" + params[1] + "')";
        webView.loadUrl(script);
    }
}
