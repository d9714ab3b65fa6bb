/*
 * Passes WebView events back to WebViewAct. It updates the toolbar title as pages report titles.
 * It routes file-chooser requests to the activity: onShowFileChooser goes to the multi-Uri
 * chooser, and every openFileChooser variant goes to the single-Uri chooser, ignoring acceptType
 * and capture.
 */
package com.altator.mall.act;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.altator.mall.R;

class WebViewChromeClient extends WebChromeClient {

    final WebViewAct webViewAct;

    WebViewChromeClient(WebViewAct webViewAct) {
        this.webViewAct = webViewAct;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title equal to the last entry in titleHistory is neither added nor shown again. For
        // example, with history [A, B] a title of B changes nothing, while a title of A is
        // appended, giving [A, B, A]. A null or empty title shows not_web_page_title and is not
        // recorded.
        if(title != null && !title.isEmpty()) {
            if(webViewAct.titleHistory.size() > 0){
                if(!webViewAct.titleHistory.get(webViewAct.titleHistory.size() - 1).equals(title)){
                    webViewAct.titleHistory.add(title);
                    webViewAct.mToolbarTitle.setText(title);
                }
            } else {
                webViewAct.titleHistory.add(title);
                webViewAct.mToolbarTitle.setText(title);
            }
        } else {
            webViewAct.mToolbarTitle.setText(R.string.not_web_page_title);
        }
    }

    // For Lollipop 5.0+ Devices
    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        webViewAct.openImageChooserMulti(filePathCallback);
        // Returning true tells the WebView the callback will be answered, which WebViewAct does in
        // onActivityResult.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        webViewAct.openImageChooser(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        webViewAct.openImageChooser(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        webViewAct.openImageChooser(valueCallback);
    }
}
