/*
 * Runs as an RxJava callback on an ErrorCodeResult, the type that ServiceCallMapper's push-token
 * request returns. When that result's errorCode is "0000", it saves the token it was built with
 * through PrefsHelper under the name "device_token_info".
 */
package com.altator.mall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.altator.mall.model.ErrorCodeResult;
import com.altator.mall.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class DeviceTokenSaver implements Action1<ErrorCodeResult> {
    final HomePresenter manager;
    final String token;
    final Context context;

    DeviceTokenSaver(HomePresenter manager, String token, Context context) {
        this.manager = manager;
        this.token = token;
        this.context = context;
    }

    // Remembers the token locally once the server has accepted it
    @Override
    public void call(ErrorCodeResult result) {
        // TextUtils.equals treats null as a value, so a null errorCode never equals "0000" and
        // nothing is saved; any other code also leaves the stored values untouched.
        if (TextUtils.equals("0000", result.errorCode)) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", this.token);
            PrefsHelper.savePrefs(params, this.context, "device_token_info");
        }

    }
}
