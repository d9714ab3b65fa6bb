/*
 * Fills the checkVersion request map with deviceType android and the app's version name; it must
 * run before AppVersionCheckFunc, which reads appVersion.
 */
package com.altator.mall.presenter;

import com.altator.mall.util.AppUtils;

import java.util.Map;

import rx.functions.Action1;

class DeviceParamsFiller implements Action1<Map<String, Object>> {

    final HomePresenter presenter;

    DeviceParamsFiller(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(Map<String, Object> paramMap) {
        paramMap.put("deviceType", "android");
        paramMap.put("appVersion", AppUtils.getVersionName());
    }
}
