/*
 * Handles the reply to LoginPresenter.verifyInviteCode as a plain rx Subscriber, choosing a view
 * state from the reply's ret value.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ToastHelper;

import rx.Subscriber;

class InviteCodeSubscriber extends Subscriber<HttpResult> {
    final LoginPresenter presenter;

    InviteCodeSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onVerifyResult(HttpResult result) {
        // Only ret 1 shows the error view; any other value shows result.msg in a toast built from
        // the application context, then shows the content view.
        if (result.ret == 1) {
            this.presenter.view.showError();
        } else {
            ToastHelper.show(CustomApplication.getInstance().getApplicationContext(), result.msg, true);
            this.presenter.view.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows the content view with no message, and onCompleted does nothing.
        this.presenter.view.showContent();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(HttpResult result) {
        this.onVerifyResult(result);
    }
}
