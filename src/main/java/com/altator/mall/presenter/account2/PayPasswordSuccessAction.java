package com.altator.mall.presenter.account2;

import com.altator.mall.model.HttpResult;
import com.altator.mall.user.UserSession;

import rx.functions.Action1;

/**
 * Sets the flag only when the server accepted the password (ret 1).
 */
class PayPasswordSuccessAction implements Action1<HttpResult> {
    PayPasswordSuccessAction(PayPasswordPresenter presenter) {
    }

    @Override
    public void call(HttpResult result) {
        // Needs a logged-in user, because getUser() must be non-null here.
        if (result.ret == 1) {
            UserSession.getInstance().getUser().isPayPassword = 1;
            UserSession.getInstance().saveUser();
        }
    }
}
