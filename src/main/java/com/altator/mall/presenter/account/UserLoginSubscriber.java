/*
 * Handles the reply to LoginPresenter.login: it stores a session user built from the reply and the
 * username passed in as mobile, then updates the view.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

class UserLoginSubscriber extends ApiSubscriber {
    final LoginPresenter presenter;
    final String mobile;

    UserLoginSubscriber(LoginPresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    public void onLoginResult(HttpResult<User> result) {
        // A new User carries only mobile, sessionId and bindPhoneFlag, so no other field from
        // result.data reaches UserSession.
        User user = new User();
        user.mobile = this.mobile;
        user.sessionId = result.data.sessionId;
        user.bindPhoneFlag = result.data.bindPhoneFlag;
        UserSession.getInstance().updateUser(user);
        // UserSession is updated before hideProgress, so the view already finds the new session.
        this.presenter.view.hideProgress();
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(Object o) {
        onLoginResult((HttpResult) o);
    }
}
