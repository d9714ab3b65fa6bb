/*
 * Answers clicks on LoginAct by opening the register agreement page: the address goes into a
 * Bundle under "url", which startAct passes on to WebViewAct.
 */
package com.altator.mall.act.login;

import android.os.Bundle;

import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;

class LoginRegisterAgreementObserver extends ApiSubscriber {

    final LoginAct activity;

    LoginRegisterAgreementObserver(LoginAct activity) {
        this.activity = activity;
    }

    /**
     * Opens the register agreement page in WebViewAct with the opening transition.
     */
    public void openAgreement(Void click) {
        Bundle bundle = new Bundle();
        // RegisterAgreementObserver uses this same address and key for RegisterAct.
        bundle.putString("url", "http://static.shop.example/tzlc_register.html");
        activity.startAct(WebViewAct.class, bundle);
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
