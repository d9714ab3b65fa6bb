/*
 * Handles the reply to LoginPresenter.registerExperienceUser.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

/**
 * Reply handler for registerExperienceUser; the view gets result.data even when MobileSessionSaver
 * stored nothing.
 */
class UserInfoSubscriber extends ApiSubscriber {
    final LoginPresenter presenter;

    UserInfoSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onUserInfo(HttpResult<User> result) {
        // The user handed over is result.data, which MobileSessionSaver may already have given a
        // mobile number.
        this.presenter.view.onUserLoaded(result.data);
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag is ignored, and each loading change calls showEmpty.
        this.presenter.view.showEmpty();
    }

    @Override
    public void onSuccess(Object o) {
        onUserInfo((HttpResult) o);
    }
}
