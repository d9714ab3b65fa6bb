/*
 * Serves RegisterAct with the same agreement page and "url" key as LoginRegisterAgreementObserver,
 * reacting to every click the same way.
 */
package com.altator.mall.act.login;

import android.os.Bundle;

import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;

/**
 * Opens the register agreement page in WebViewAct through a Bundle with the opening transition.
 */
class RegisterAgreementObserver extends ApiSubscriber {

    final RegisterAct activity;

    RegisterAgreementObserver(RegisterAct activity) {
        this.activity = activity;
    }

    public void openAgreement(Void click) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://static.shop.example/tzlc_register.html");
        activity.startAct(WebViewAct.class, bundle);
        // Called after startAct, once the page has been requested.
        activity.startTransition();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Object value) {
        // The click value is ignored; only null passes the Void cast.
        openAgreement((Void) value);
    }
}
