/*
 * Subscriber for the user-info request started by checkWithdraw. On success it calls
 * navigateWithdraw with the stored activity and callbacks. setLoading dismisses
 * WithdrawHelper.loadingDialog, which checkWithdraw created and showed before subscribing.
 * onSuccess ignores response.ret; WithdrawUserSaver has already updated the session only when ret
 * is 1, so navigateWithdraw may read the earlier user.
 */
package com.altator.mall.react.module;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;

final class WithdrawCallback extends ApiSubscriber<HttpResult<User>> {
    WithdrawCallback(Activity activity, Callback successCallback, Callback failCallback) {
        this.activity = activity;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    @Override
    public void onSuccess(HttpResult<User> response) {
        WithdrawHelper.navigateWithdraw(activity, successCallback, failCallback);
    }

    @Override
    public void setLoading(boolean loading) {
        WithdrawHelper.loadingDialog.dismiss();
    }

    final Activity activity;
    final Callback successCallback;
    final Callback failCallback;
}
