package com.altator.mall.presenter.account2;

import com.altator.mall.model.HttpResult;
import com.altator.mall.user.UserSession;

import rx.functions.Action1;

/**
 * Does not inspect the result, so any emitted response sets the flag.
 */
class PayPasswordSuccessAction implements Action1<HttpResult> {
    PayPasswordSuccessAction(PayPasswordPresenter paramPayPasswordPresenter) {
    }

    @Override
    public void call(HttpResult result) {
        // Needs a logged-in user, because getUser() must be non-null here.
        UserSession.getInstance().getUser().isPayPassword = 1;
        UserSession.getInstance().saveUser();
    }
}
