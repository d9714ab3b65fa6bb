/*
 * Runs the account-safety screen: it shows the user's mobile number and WeChat bind state, starts
 * WeChat authorization or an unbind prompt on a WeChat click, and opens other screens from the
 * rows. State lives in the session User read during initViews. The ProfileView outcomes onSave and
 * onCancel update the row, show a toast and write wechatFlag back to UserSession. EventPayload
 * events from RxBus go to AccountBindResponseSubscriber until the activity is destroyed, and the
 * AccountPresenter is created in initData.
 */
package com.altator.mall.act.setting;

import android.view.View;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.callback.form.ProfileView;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.model.User;
import com.altator.mall.presenter.account2.AccountPresenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.ImageTextLRView;
import com.altator.mall.widget.LoadingView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

public class AccountBindAct extends BaseAct<AccountPresenter> implements ProfileView {
    @Bind(R.id.account_bind_mobile)
    ImageTextLRView mMobile;
    @Bind(R.id.account_bind_wx)
    ImageTextLRView mWx;
    @Bind(R.id.account_bind_login)
    ImageTextLRView mUpdatePwd;
    @Bind(R.id.account_bind_withdraw)
    ImageTextLRView mWithdrawPwd;
    @Bind(R.id.account_bind_loading)
    LoadingView mLoading;

    /**
     * Session user read in initViews; every bind-state change is made on this object and then
     * handed to UserSession.updateUser.
     */
    private User user;
    private MessageDialogBuilder dialog;
    /**
     * Created on the first authorization request and reused for later ones.
     */
    private IWXAPI wxApi;

    /**
     * Writes the flag and saves the user so the session matches the row: onSave passes 1 and
     * onCancel passes 0.
     */
    private void setWechatFlag(int wechatFlag) {
        this.user.wechatFlag = wechatFlag;
        UserSession.getInstance().updateUser(this.user);
    }

    private void sendWechatAuth() {
        if(this.wxApi == null) {
            this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // The request asks WeChat for the snsapi_userinfo scope.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "123456789";
        this.wxApi.sendReq(req);
    }

    final void onWechatClick() {
        // 0 means not bound, so a click starts auth. When the account is already bound, a click
        // asks whether to unbind.
        if(this.user.wechatFlag == 0) {
            this.sendWechatAuth();
        } else {
            this.dialog.show();
        }

    }

    final void openVerifyCode() {
        this.startAct(InputVerifyCodeAct.class);
        this.startTransition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_bind;
    }

    @Override
    protected void initViews() {
        this.setToolbarTitle(R.string.account_safe);
        this.user = UserSession.getInstance().getUser();
        this.mMobile.setText(this.user.mobile);
        // Only flag 1 changes the row text; any other value leaves the text set in the layout.
        if(this.user.wechatFlag == 1) {
            this.mWx.setText(R.string.already_bind);
        }

        // The positive button only closes the dialog. The negative button runs
        // AccountBindUnbindListener.
        this.dialog = (new MessageDialogBuilder(this)).build().setMessage(R.string.is_cancel_wechat_bind).setPositiveButton(R.string.confirm_cancel, null).setNegativeButton(R.string.is_cancel_bind_wechat, new AccountBindUnbindListener(this));

        RxBus.getInstance().toObservable(EventPayload.class).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new AccountBindResponseSubscriber(this));
    }

    @Override
    protected void initListeners() {
        // Only the withdraw-password and WeChat rows get click streams here, each throttled to one
        // click per second.
        com.jakewharton.rxbinding.view.RxView.clicks(this.mWithdrawPwd).throttleFirst(1L, TimeUnit.SECONDS).compose(this.lifecycleTransformer()).subscribe(new AccountBindChangePwdSubscriber(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mWx).throttleFirst(1L, TimeUnit.SECONDS).compose(this.lifecycleTransformer()).subscribe(new AccountBindWechatSubscriber(this));
    }

    @Override
    protected void initData() {
        // This activity is passed twice; it is also the ProfileView that receives the results.
        this.presenter = new AccountPresenter(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        this.finishTransition();
    }

    @Override
    public void showLoading() {
        // The field is null once views are unbound, so it is checked first.
        if(this.mLoading != null) {
            this.mLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSave() {
        // onSave and onCancel mirror each other and differ only in the row text, the toast and the
        // stored flag.
        this.mLoading.setVisibility(View.GONE);
        this.mWx.setText(R.string.already_bind);
        ToastHelper.show(this, R.string.bind_wechat_success, true);
        this.setWechatFlag(1);
    }

    @Override
    public void onCancel() {
        this.mLoading.setVisibility(View.GONE);
        this.mWx.setText(R.string.not_bind);
        ToastHelper.show(this, R.string.wechat_bind_cancel, true);
        this.setWechatFlag(0);
    }
}
