/*
 * Answers clicks on LoginAct by putting the privacy page address into a Bundle under "url" and
 * handing it to startAct for WebViewAct.
 */
package com.altator.mall.act.login;

import android.os.Bundle;

import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginPrivacyObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginPrivacyObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the privacy page in WebViewAct with the opening transition.
     */
    public void openPrivacy(Void click) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://static.shop.example/tzlc_privacy.html");
        activity.startAct(WebViewAct.class, bundle);
        // Runs once startAct has been asked to open the page.
        activity.startTransition();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // Only null passes the Void cast; the click value is not used.
        openPrivacy((Void) value);
    }
}
