/*
 * Marks ChartRevenueFragment's page as loaded when the chart page finishes. If revenue already
 * arrived, it pushes it at once, so data fetched before the page loads still reaches the chart.
 */
package com.altator.mall.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RevenueWebViewClient extends WebViewClient {

    final ChartRevenueFragment fragment;

    RevenueWebViewClient(ChartRevenueFragment f) { this.fragment = f; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.pageLoaded = true;
        if (fragment.revenue != null) {
            fragment.pushDataToWebView();
        }
    }

}
