/*
 * Handles the toolbar back button: it steps back in the WebView's history when it can, and closes
 * the web screen only when there is no earlier page.
 */
package com.altator.mall.act;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {

    final WebViewAct webViewAct;

    WebViewBackClickListener(WebViewAct webViewAct) {
        this.webViewAct = webViewAct;
    }

    @Override
    public void onClick(View view) {
        if (webViewAct.mWebView.canGoBack()) {
            webViewAct.mWebView.goBack();
        } else {
            webViewAct.finish();
        }
    }
}
