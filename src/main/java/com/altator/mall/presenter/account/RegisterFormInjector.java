/*
 * Acts as the map step of RegisterPresenter.register, putting the mobile, password and code into
 * the incoming map for RegisterRequestMapper.
 */
package com.altator.mall.presenter.account;

import java.util.Map;

import rx.functions.Func1;

class RegisterFormInjector implements Func1<Map<String, Object>, Map<String, Object>> {
    final RegisterPresenter presenter;
    final String mobile;
    final String password;
    final String code;

    RegisterFormInjector(RegisterPresenter presenter, String mobile, String code) {
        // The three-argument constructor fills password with a fixed default value, while
        // RegisterPresenter.register uses the four-argument constructor.
        this(presenter, mobile, "123456", code);
    }

    RegisterFormInjector(RegisterPresenter presenter, String mobile, String password, String code) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    // Registration sends the password given for the new account
    @Override
    public Map<String, Object> call(Map<String, Object> params) {
        // The map is changed in place under the keys mobile, password and code, and the same map
        // is returned.
        params.put("mobile", this.mobile);
        params.put("password", this.password);
        params.put("code", this.code);
        return params;
    }
}
