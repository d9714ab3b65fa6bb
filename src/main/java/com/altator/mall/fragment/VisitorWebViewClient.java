/*
 * When the chart page finishes loading, sets ChartVisitorFragment.pageLoaded. If visitor data has
 * already arrived it pushes it immediately; otherwise showVisitor pushes it later.
 */
package com.altator.mall.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class VisitorWebViewClient extends WebViewClient {

    final ChartVisitorFragment fragment;

    VisitorWebViewClient(ChartVisitorFragment f) { this.fragment = f; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        fragment.pageLoaded = true;
        if (fragment.visitor != null) {
            fragment.pushDataToWebView();
        }
    }

}
