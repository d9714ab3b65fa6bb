/*
 * Fills the device-token request map with the token and deviceType 1, an integer here, unlike the
 * android string DeviceParamsFiller uses for checkVersion.
 */
package com.altator.mall.presenter;

import java.util.Map;

import rx.functions.Action1;

class TokenParamsFiller implements Action1<Map<String, Object>> {

    final HomePresenter presenter;

    final String token;

    TokenParamsFiller(HomePresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void call(Map<String, Object> params) {
        params.put("token", token);
        params.put("deviceType", 1);
    }
}
