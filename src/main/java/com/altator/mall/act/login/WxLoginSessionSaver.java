/*
 * Saves a session for a login result that qualifies, as a side step on the result stream.
 */
package com.altator.mall.act.login;

import com.altator.mall.user.UserSession;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;

class WxLoginSessionSaver implements rx.functions.Action1<HttpResult<WxInfo>> {

    final WxLoginAct activity;

    WxLoginSessionSaver(WxLoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(HttpResult<WxInfo> loginHttpResult) {

        WxInfo info = loginHttpResult.data;

        // All four must hold: ret is 1, phone bound, shopkeeper, session id present; with ret 1
        // but shopkeeperFlag false nothing is saved. data must be non-null whenever ret is 1.
        if (loginHttpResult.ret == 1 && info.bindUserPhoneFlag && info.shopkeeperFlag && info.sessionId != null) {
            User user = new User();
            // Only sessionId is set on the new User passed to updateUser.
            user.sessionId = info.sessionId;
            UserSession.getInstance().updateUser(user);
        }
    }
}
