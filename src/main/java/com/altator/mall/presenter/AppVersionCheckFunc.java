/*
 * Filter for checkVersion that lets the map through only when its appVersion entry, put there by
 * DeviceParamsFiller, has a non-empty string form.
 */
package com.altator.mall.presenter;

import android.text.TextUtils;

import java.util.Map;

import rx.functions.Func1;

class AppVersionCheckFunc implements Func1<Map<String, Object>, Boolean> {

    final HomePresenter presenter;

    AppVersionCheckFunc(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Map<String, Object> params) {
        return TextUtils.isEmpty(params.get("appVersion").toString()) ? false : true;
    }
}
