/*
 * Acts as the map step of LoginPresenter.sendVerifyCode, writing the mobile number into the
 * incoming map before LoginMapper sends it.
 */
package com.altator.mall.presenter.account;

import java.util.Map;

import rx.functions.Func1;

class MobileParamInjector implements Func1<Map<String, Object>, Map<String, Object>> {
    final LoginPresenter presenter;
    final String mobile;

    MobileParamInjector(LoginPresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public Map<String, Object> call(Map<String, Object> params) {
        // The incoming map is changed and returned as is; an earlier "mobile" entry is
        // overwritten.
        params.put("mobile", this.mobile);
        return params;
    }
}
