/*
 * Ends loadUser; onSuccess casts to HttpResult<User> and calls onUser, which takes no action, so
 * the session update in UserSaveAction is what the chain leaves behind.
 */
package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

class UserSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    UserSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onUser(HttpResult<User> response) {

    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        HttpResult<User> response = (HttpResult<User>)object;
        onUser(response);
    }
}
