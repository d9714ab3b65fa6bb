/*
 * When the chart page finishes loading, marks ChartOrderFragment.webReady. If order data already
 * arrived, it draws it at once with updateWebChart, so data that came before the page is not lost.
 */
package com.altator.mall.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OrderChartWebViewClient extends WebViewClient {

    final ChartOrderFragment fragment;

    OrderChartWebViewClient(ChartOrderFragment f) { this.fragment = f; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.webReady = true;
        if (fragment.order != null) {
            fragment.updateWebChart();
        }
    }

}
