/*
 * Step in the user-info stream that runs before WithdrawCallback. When response.ret is 1 it stores
 * response.data in UserSession; any other ret leaves the session unchanged.
 */
package com.altator.mall.react.module;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import rx.functions.Action1;

final class WithdrawUserSaver implements Action1<HttpResult<User>> {
    @Override
    public void call(HttpResult<User> response) {
        if (response.ret == 1)
            UserSession.getInstance().updateUser(response.data);
    }
}
