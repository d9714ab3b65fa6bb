/*
 * Side action in loadUser that passes response.data to UserSession.updateUser when ret is 1; other
 * codes leave the session untouched.
 */
package com.altator.mall.presenter;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

import rx.functions.Action1;

class UserSaveAction implements Action1<HttpResult<User>> {

    final HomePresenter presenter;

    UserSaveAction(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(HttpResult<User> response) {

        if (response.ret == 1) {
            UserSession.getInstance().updateUser(response.data);
        }
    }
}
