/*
 * Runs as the doOnNext side effect of LoginPresenter.wxLogin, storing a session in UserSession for
 * WeChat logins that meet all of its conditions.
 */
package com.altator.mall.presenter.account;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;
import com.altator.mall.user.UserSession;

import rx.functions.Action1;

class WxBindSaver implements Action1<HttpResult<WxInfo>> {
    final LoginPresenter presenter;

    WxBindSaver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    // Stores the session only for shopkeepers whose phone is already bound
    @Override
    public void call(HttpResult<WxInfo> wxInfo) {
        WxInfo info = wxInfo.data;
        // All four conditions must hold: ret 1, a bound phone, shopkeeperFlag true and a non-null
        // sessionId; otherwise nothing is stored.
        if (wxInfo.ret == 1 && info.bindUserPhoneFlag && info.shopkeeperFlag && info.sessionId != null) {
            // The stored User carries only the session id, taken from the WxInfo reply.
            User user = new User();
            user.sessionId = info.sessionId;
            UserSession.getInstance().updateUser(user);
        }

    }
}
