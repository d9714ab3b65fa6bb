/*
 * Adds the session user's userId from UserSession, and the constant ref 1, to the map used by
 * ReceiptAddressPresenter.loadAddresses.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.user.UserSession;

import java.util.Map;

import rx.functions.Action1;

class UserIdParamsAction implements Action1<Map<String, Object>> {
    // region field
    final ReceiptAddressPresenter presenter;
    // endregion

    // region 构造器
    UserIdParamsAction(ReceiptAddressPresenter presenter) {
        this.presenter = presenter;
    }
    // endregion

    @Override
    public void call(Map<String, Object> params) {
        // The id is read when the chain runs, not when the action is built.
        params.put("userId",
                UserSession.getInstance().getUser().userId);
        params.put("ref", 1);
    }
}
