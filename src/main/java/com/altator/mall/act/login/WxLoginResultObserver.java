/*
 * Receives the HttpResult<WxInfo> of a login request and hands its data to WxLoginAct.applyWxInfo;
 * setLoading only hides mLoadingView.
 */
package com.altator.mall.act.login;

import android.view.View;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;
import com.altator.mall.bus.subscriber.ApiSubscriber;

class WxLoginResultObserver extends ApiSubscriber {

    final WxLoginAct activity;

    WxLoginResultObserver(WxLoginAct activity) {
        this.activity = activity;
    }

    public void handleWxInfo(HttpResult<WxInfo> result) {
        WxLoginAct.applyWxInfo(activity, result.data);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is not read: true and false both hide the view.
        activity.mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object value) {
        // Unchecked cast; the result must not be null, since its data field is read.
        handleWxInfo((HttpResult<WxInfo>) value);
    }
}
