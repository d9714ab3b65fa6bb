/*
 * Handles the reply to ChangePasswordPresenter.sendCode: it writes the session id from the reply
 * onto the user that UserSession holds, then signals the view that the code was sent.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

class ShopSessionSubscriber extends ApiSubscriber {
    final ChangePasswordPresenter presenter;

    ShopSessionSubscriber(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the session id returned with the code on the stored user
    public void onSessionSaved(HttpResult result) {
        User user = UserSession.getInstance().getUser();
        // The id comes from the HttpResult itself, not from result.data; only the field on the
        // returned user object is set, and updateUser is not called.
        user.sessionId = result.sessionId;
        this.presenter.view.onCodeSent();
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is not read, so every loading change calls onReset.
        this.presenter.view.onReset();
    }

    @Override
    public void onSuccess(Object o) {
        onSessionSaved((HttpResult) o);
    }
}
