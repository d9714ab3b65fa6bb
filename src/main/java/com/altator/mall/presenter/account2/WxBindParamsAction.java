/*
 * Puts the three values needed to bind WeChat (mobile, unionId and verifyCode) into the request
 * map for PhonePresenter.bindWechat, under keys of the same names.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Action1;

class WxBindParamsAction implements Action1<Map<String, Object>> {
    //region field
    final PhonePresenter presenter;
    final String mobile;
    final String unionId;
    final String verifyCode;
    //endregion

    //region 构造器
    WxBindParamsAction(PhonePresenter presenter, String mobile, String unionId,
            String verifyCode) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.unionId = unionId;
        this.verifyCode = verifyCode;
    }
    //endregion

    @Override
    public void call(Map<String, Object> params) {
        params.put("mobile", mobile);
        params.put("unionId", unionId);
        // Null values are put as they are; nothing here checks them.
        params.put("verifyCode", verifyCode);
    }
}
