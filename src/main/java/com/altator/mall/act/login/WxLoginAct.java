/*
 * Runs WeChat login when the session has ended: a tap asks the WeChat app for an auth code, and
 * that code, delivered later, is exchanged with the server for the account info. The wxAuthSent
 * flag ties each code to a request made from this screen, so a code that arrives without one is
 * dropped. WxLoginSessionSaver sees each response before the result observer, and applyWxInfo
 * either routes onward through LoginAct or shows the not-shop-owner dialog.
 */
package com.altator.mall.act.login;

import android.view.View;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.api.WechatApi;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.RxSchedulers;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * WeChat login, opened when the session ends; mobile login is one tap away.
 */
public class WxLoginAct extends BaseAct<Object> {

    View mLoadingView;
    // Shown when the WeChat account is no shop owner.
    MessageDialogBuilder notShopkeeperDialog;

    /**
     * Set by loginWithWx from whether the request went out, and cleared when onWxAuthCode uses it.
     */
    private boolean wxAuthSent;

    @Override
    protected int getLayoutId() {
        return R.layout.wx_login;
    }

    @Override
    protected void initViews() {
        mLoadingView = findViewById(R.id.wx_loading);
        notShopkeeperDialog = new MessageDialogBuilder(this).build().setMessage(R.string.not_shopkeeper_tip)
                .setSingleButton(R.string.okay, new WxLoginDismissClickListener(this));
    }

    @Override
    protected void initListeners() {
        RxView.clicks(findViewById(R.id.wx_login)).compose(this.<Void>bindToLifecycle()).subscribe(new WxLoginAuthObserver(this));
        RxView.clicks(findViewById(R.id.wx_mobile_login)).compose(this.<Void>bindToLifecycle()).subscribe(new WxLoginMobileObserver(this));
        // Bound until DESTROY, so bus events still arrive while the screen is paused or stopped.
        RxBus.getInstance().toObservable(EventPayload.class).compose(this.<EventPayload>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new WxLoginEventObserver(this));
    }

    /**
     * Asks WeChat for an auth code.
     */
    void loginWithWx() {
        wxAuthSent = LoginAct.sendWxAuth(this);
    }

    /**
     * Mobile login.
     */
    void openMobileLogin() {
        startAct(LoginAct.class);
        startTransition();
    }

    static void onWxAuthCode(WxLoginAct activity, String code) {
        if (activity.wxAuthSent) {
            // Cleared before the call, so a second code for the same request starts no second
            // login.
            activity.wxAuthSent = false;
            activity.mLoadingView.setVisibility(View.VISIBLE);
            // The lifecycle bind comes before the schedulers from RxSchedulers are applied.
            ApiClientCache.create(WechatApi.class).loginWithWechat(code)
                    .doOnNext(new WxLoginSessionSaver(activity))
                    .compose(activity.<HttpResult<WxInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.<HttpResult<WxInfo>>applySchedulers())
                    .subscribe(new WxLoginResultObserver(activity));
        }
    }

    static void applyWxInfo(WxLoginAct activity, WxInfo info) {
        if (!LoginAct.routeWxInfo(activity, info)) {
            activity.notShopkeeperDialog.show();
        }
    }
}
