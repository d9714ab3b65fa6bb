package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

/**
 * Reply handler for loginWithCode; hands result.data to the view even when LoginSessionSaver stored
 * no session.
 */
class CodeLoginSubscriber extends ApiSubscriber {
    final LoginPresenter presenter;

    CodeLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCodeLoginResult(HttpResult<User> result) {
        this.presenter.view.onUserLoaded(result.data);
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(Object o) {
        onCodeLoginResult((HttpResult) o);
    }
}
