/*
 * Handles a successful registration reply by building a session user from the reply's sessionId
 * and the mobile number the presenter passed in, then tells the view.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

class RegisterResultSubscriber extends ApiSubscriber {
    final RegisterPresenter presenter;
    final String mobile;

    RegisterResultSubscriber(RegisterPresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    public void onRegisterSuccess(HttpResult<User> result) {
        // A new User is built with only mobile and sessionId, so updateUser gets no other field
        // from the reply.
        User user = new User();
        user.mobile = this.mobile;
        user.sessionId = result.data.sessionId;
        UserSession.getInstance().updateUser(user);
        // The view is told only after UserSession has been updated, so it can read the new
        // session.
        this.presenter.view.onLoadMore();
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.onEmptyClick();
    }

    @Override
    public void onSuccess(Object o) {
        onRegisterSuccess((HttpResult) o);
    }
}
