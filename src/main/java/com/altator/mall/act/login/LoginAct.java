/*
 * Runs a login form with two input modes and sends each result to the main screen or to a dialog.
 * BaseAct's onCreate sets the presenter first, then initViews finds the views and builds the
 * dialog, then initListeners sends each click to an observer class in this package. The tab stream
 * sets codeMode and rebinds the submit button's stream. The UserInfoView callbacks finish each
 * request: showProgress starts the countdown, hideProgress and onUserLoaded open main,
 * onWxInfoLoaded routes a WeChat user, and showEmpty hides the overlay. The static helpers
 * sendWxAuth, routeWxInfo and openMain are also called from LoginInviteAct and RegisterAct.
 */
package com.altator.mall.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.MainAct;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.bus.event.LogoutEvent;
import com.altator.mall.callback.view.UserInfoView;
import com.altator.mall.config.CodeConstants;
import com.altator.mall.config.NativeBundleNames;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;
import com.altator.mall.presenter.account.LoginPresenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.CountDownButtonTimer;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.util.ViewBindings;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Login by SMS code (left tab) or password (right tab), or by WeChat.
 */
public class LoginAct extends BaseAct<LoginPresenter> implements UserInfoView {

    Button mLoginBtn;
    EditText mVerCodeEd;
    VerifyCodeDialog phoneDialog;
    /**
     * Holds the last countdown showProgress started; each sent code replaces the reference.
     */
    CountDownTimer countDownTimer;
    // Shown when the account is no shop owner; its button resets the code entry.
    MessageDialogBuilder notShopkeeperDialog;

    private EditText mPhoneEd;
    private EditText mPswEd;
    private TextView mGetCodeBtn;
    private View mVerLayout;
    private View mPswLayout;
    private RadioGroup mTitleRg;
    private View mLoading;

    /**
     * True while the left tab is checked. onTabChecked writes it; submitLogin, toggleLoginMode and
     * bindBtnState read it.
     */
    private boolean codeMode = true;
    /**
     * Holds what sendWxAuth returned and is cleared by onWxAuthCode once a code is spent, so a
     * code that arrives when this screen sent no request is ignored.
     */
    private boolean wxAuthSent;
    /**
     * The current button-state subscription. bindBtnState unsubscribes it before replacing it, so
     * the streams of the two modes never drive the button at once.
     */
    private Subscription btnState;

    @Override
    protected int getLayoutId() {
        return R.layout.login;
    }

    @Override
    protected void initPresenter() {
        // Runs first in BaseAct's chain, so presenter is set before any listener below can reach
        // it.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mLoginBtn = (Button) findViewById(R.id.login_submit);
        // text_ed, ver_ed and get_ver_code_btn are the same ids the register and reset screens
        // look up in their own layouts.
        mPhoneEd = (EditText) findViewById(R.id.text_ed);
        mVerCodeEd = (EditText) findViewById(R.id.ver_ed);
        mGetCodeBtn = (TextView) findViewById(R.id.get_ver_code_btn);
        mPswEd = (EditText) findViewById(R.id.login_psw_ed);
        mVerLayout = findViewById(R.id.login_ver_layout);
        mPswLayout = findViewById(R.id.login_psw_layout);
        mTitleRg = (RadioGroup) findViewById(R.id.lr_title_rg);
        mLoading = findViewById(R.id.login_loading);
        // A single dialog is built here and reused by both onWxInfoLoaded and onUserLoaded.
        notShopkeeperDialog = new MessageDialogBuilder(this).build().setMessage(R.string.not_shopkeeper_tip)
                .setSingleButton(R.string.okay, new LoginResendClickListener(this));
        ViewBindings.bindPasswordToggle((CheckBox) findViewById(R.id.login_psw_cb), mPswEd);
    }

    @Override
    protected void initListeners() {
        // Each stream subscribed here in onCreate goes through bindToLifecycle, so RxLifecycle
        // ends it at onDestroy.
        RxView.clicks(mLoginBtn).compose(this.<Void>bindToLifecycle()).subscribe(new LoginSubmitObserver(this));
        RxView.clicks(mGetCodeBtn).compose(this.<Void>bindToLifecycle()).subscribe(v -> sendCode());
        RxView.clicks(findViewById(R.id.login_voice_verify_code)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginPhoneDialogObserver(this));
        RxView.clicks(findViewById(R.id.login_account_psw)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginSwitchObserver(this));
        RxView.clicks(findViewById(R.id.login_wx)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginWxObserver(this));
        RxView.clicks(findViewById(R.id.login_forget_psw)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginResetPasswordObserver(this));
        RxView.clicks(findViewById(R.id.login_register_shopkeeper)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteNavObserver(this));
        // Opens registration without finishing this screen, so RegisterAct's login link, which
        // only calls finish, comes back here.
        RxView.clicks(findViewById(R.id.login_register)).compose(this.<Void>bindToLifecycle()).subscribe(v -> {
            startAct(RegisterAct.class);
            startTransition();
        });
        RxView.clicks(findViewById(R.id.login_privacy)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginPrivacyObserver(this));
        RxView.clicks(findViewById(R.id.login_agreement)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginRegisterAgreementObserver(this));
        RxView.clicks(findViewById(R.id.login_go_main)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginCloseObserver(this));
        // Emits the checked tab at once, which also binds the button state of that mode.
        RxRadioGroup.checkedChanges(mTitleRg).compose(this.<Integer>bindToLifecycle()).subscribe(new LoginTabObserver(this));
        // Bus events are taken until onDestroy, which includes the time WeChat's own screen covers
        // this one.
        RxBus.getInstance().toObservable(EventPayload.class).compose(this.<EventPayload>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginResultObserver(this));
        RxBus.getInstance().toObservable(LogoutEvent.class).compose(this.<LogoutEvent>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginFinishEventObserver(this));
    }

    /**
     * Only the stream of the visible mode drives mLoginBtn.
     */
    private void bindBtnState() {
        if (btnState != null) {
            btnState.unsubscribe();
        }
        if (codeMode) {
            // RxBinding's textChanges emits the current text on subscribe, so combineLatest fires
            // at once and the button matches what is already typed.
            btnState = Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mVerCodeEd), new LoginFieldsValidator(this))
                    .compose(this.<Boolean>bindToLifecycle()).subscribe(new LoginBtnEnableObserver(this));
        } else {
            // Password mode pairs phone with the password field; the code field is left out of
            // this check.
            btnState = Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mPswEd), new LoginTwoFieldValidator(this))
                    .compose(this.<Boolean>bindToLifecycle()).subscribe(new LoginBtnStateObserver(this));
        }
    }

    /**
     * Returns the raw text with no trimming; both sendCode and submitLogin read it.
     */
    String getPhone() {
        return mPhoneEd.getText().toString();
    }

    private void sendCode() {
        // An invalid number sends nothing and leaves the overlay hidden.
        if (CommonUtils.validatePhone(getPhone())) {
            // In this screen only showEmpty hides the overlay again.
            mLoading.setVisibility(View.VISIBLE);
            presenter.sendVerifyCode(getPhone());
        }
    }

    /**
     * codeMode is read at click time. Code mode sends a map of mobile and code to loginWithCode;
     * password mode passes phone and password to login.
     */
    void submitLogin() {
        mLoading.setVisibility(View.VISIBLE);
        if (codeMode) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", getPhone());
            params.put("code", mVerCodeEd.getText().toString());
            presenter.loginWithCode(params);
        } else {
            presenter.login(getPhone(), mPswEd.getText().toString());
        }
    }

    void toggleLoginMode() {
        // Only checks the other tab. The checkedChanges stream then calls onTabChecked, and that
        // is what flips codeMode.
        mTitleRg.check(codeMode ? R.id.right_rb : R.id.left_rb);
    }

    void loginWithWx() {
        // A missing WeChat app or a failed send leaves the flag false, so no later code is spent.
        wxAuthSent = sendWxAuth(this);
    }

    static void onTabChecked(LoginAct activity, Integer checkedId) {
        // Any id other than left_rb means password mode. For example, checking right_rb sets
        // codeMode false, hides the code layout, shows the password layout and rebinds the button
        // to phone plus password.
        activity.codeMode = checkedId == R.id.left_rb;
        activity.mVerLayout.setVisibility(activity.codeMode ? View.VISIBLE : View.GONE);
        activity.mPswLayout.setVisibility(activity.codeMode ? View.GONE : View.VISIBLE);
        activity.bindBtnState();
    }

    /**
     * Only the screen that asked WeChat spends the code.
     */
    static void onWxAuthCode(LoginAct activity, String code) {
        if (activity.wxAuthSent) {
            // Cleared before the request, so a second delivery of the same code does nothing.
            activity.wxAuthSent = false;
            activity.mLoading.setVisibility(View.VISIBLE);
            activity.presenter.wxLogin(code);
        }
    }

    /**
     * Sends the WeChat auth request; false when WeChat is not installed.
     */
    static boolean sendWxAuth(BaseAct activity) {
        // A new API object is created on each call; registerApp runs only after the install check
        // passes.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.show(activity, R.string.wechat_client_inavailable, true);
            return false;
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "123456789";
        // Callers store this result as wxAuthSent, so false means no code is awaited.
        return wxApi.sendReq(req);
    }

    /**
     * Opens MainAct with the extras WelcomeAct sends, above a cleared task.
     */
    static void openMain(BaseAct activity) {
        Bundle bundle = new Bundle();
        bundle.putString("componentName", NativeBundleNames.folderName);
        bundle.putString("userStatus", CodeConstants.codeSuffix);
        // Reads the token from the stored session user, so the session must be saved before this
        // call.
        bundle.putString("accessToken", UserSession.getInstance().getUser().sessionId);
        bundle.putInt("advertisement", 0);
        Intent intent = new Intent(activity, MainAct.class).putExtras(bundle);
        // NEW_TASK with CLEAR_TASK removes every screen in the task, this login screen included,
        // so back from main does not come here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.startTransition();
    }

    /**
     * A bound shop owner goes to main, an unbound WeChat user to the phone binding; false for
     * the rest.
     */
    static boolean routeWxInfo(BaseAct activity, WxInfo info) {
        // This check runs first: an unbound user goes to WxBindMobileAct even when shopkeeperFlag
        // is set. The unionId is the only extra it gets.
        if (!info.bindUserPhoneFlag) {
            Intent intent = new Intent(activity, WxBindMobileAct.class);
            intent.putExtra("unionId", info.unionId);
            activity.startActivity(intent);
            activity.startTransition();
            return true;
        }
        // A bound user who is no shop owner, or who has no sessionId, falls through to false.
        // LoginAct then shows its dialog and LoginInviteAct a toast.
        if (info.shopkeeperFlag && info.sessionId != null) {
            openMain(activity);
            return true;
        }
        return false;
    }

    /**
     * Code sent: the countdown runs on the get-code button.
     */
    @Override
    public void showProgress() {
        // 60000 ms with 1000 ms ticks gives a one-minute countdown in one-second steps.
        countDownTimer = new CountDownButtonTimer(this, 60000, 1000, mGetCodeBtn).start();
    }

    /**
     * Password login stored the session.
     */
    @Override
    public void hideProgress() {
        openMain(this);
    }

    @Override
    public void showEmpty() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void onWxInfoLoaded(WxInfo wxInfo) {
        if (!routeWxInfo(this, wxInfo)) {
            notShopkeeperDialog.show();
        }
    }

    /**
     * Code login: LoginSessionSaver stored only a shop owner with a session.
     */
    @Override
    public void onUserLoaded(User user) {
        // The same two conditions as routeWxInfo's second branch, so a shop owner without a
        // session also gets the dialog.
        if (user.shopkeeperFlag && user.sessionId != null) {
            openMain(this);
        } else {
            notShopkeeperDialog.show();
        }
    }
}
