/*
 * Puts the number given to PhonePresenter.sendVerifyCode into the request map, under the key
 * mobile, before PhoneRequestFunc sends it.
 */
package com.altator.mall.presenter.account2;

import java.util.Map;

import rx.functions.Action1;

class PhoneParamsAction implements Action1<Map<String, Object>> {
    //region field
    final PhonePresenter presenter;
    final String mobile;
    //endregion

    //region 构造器
    PhoneParamsAction(PhonePresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }
    //endregion

    @Override
    public void call(Map<String, Object> params) {
        params.put("mobile", mobile);
    }
}
