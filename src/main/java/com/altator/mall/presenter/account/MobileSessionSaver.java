/*
 * Runs as the doOnNext side effect of LoginPresenter.registerExperienceUser, storing the returned
 * user in UserSession with the mobile number taken from the request map.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

import java.util.Map;

import rx.functions.Action1;

class MobileSessionSaver implements Action1<HttpResult<User>> {
    final LoginPresenter presenter;
    final Map params;

    MobileSessionSaver(LoginPresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    // Only shopkeeper accounts that received a session are stored
    @Override
    public void call(HttpResult<User> result) {
        User user = result.data;
        // Nothing is stored unless ret is 1, sessionId is non-null and shopkeeperFlag is true.
        if (result.ret == 1 && user.sessionId != null && user.shopkeeperFlag) {
            // This writes to result.data itself, so UserInfoSubscriber later passes the user to
            // the view with this mobile set; a non-String "mobile" value would make the cast
            // throw.
            user.mobile = (String) this.params.get("mobile");
            UserSession.getInstance().updateUser(user);
        }

    }
}
