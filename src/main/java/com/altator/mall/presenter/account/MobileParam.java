/*
 * Acts as the map step of ChangePasswordPresenter.sendCode, putting the mobile number into the
 * incoming map and returning that same map.
 */
package com.altator.mall.presenter.account;

import java.util.Map;

import rx.functions.Func1;

class MobileParam implements Func1<Map<String, Object>, Map<String, Object>> {
    final ChangePasswordPresenter presenter;
    final String mobile;

    MobileParam(ChangePasswordPresenter presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public Map<String, Object> call(Map<String, Object> params) {
        // put replaces any earlier "mobile" entry, and the map is changed in place, not copied.
        params.put("mobile", this.mobile);
        return params;
    }
}
