/*
 * Stores a session id after a WeChat bind. When the reply has ret 1, a non-null sessionId and a
 * true shopkeeperFlag, it builds a User holding only that id and passes it to
 * UserSession.updateUser.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;
import com.altator.mall.user.UserSession;

import rx.functions.Action1;

class WxLoginAction implements Action1<HttpResult<WxInfo>> {
    //region field
    final PhonePresenter presenter;
    //endregion

    //region 构造器
    WxLoginAction(PhonePresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    @Override
    public void call(HttpResult<WxInfo> response) {
        WxInfo data = response.data;
        // ret is tested first, so data is dereferenced only when ret is 1.
        if (response.ret == 1 && data.sessionId != null && data.shopkeeperFlag) {
            User user = new User();
            user.
                    sessionId
                    = response.data.sessionId;
            UserSession.getInstance().updateUser(user);
        }
    }
}
