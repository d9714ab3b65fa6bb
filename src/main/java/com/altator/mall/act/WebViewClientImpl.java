package com.altator.mall.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

    final WebViewAct webViewAct;

    WebViewClientImpl(WebViewAct webViewAct) {
        this.webViewAct = webViewAct;
    }

    /**
     * Loads every navigated URL in this same WebView, so links stay inside the activity. True
     * tells the WebView the link is handled, so it is loaded once.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
