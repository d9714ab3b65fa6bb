/*
 * Runs the invite-code variant of the login form. The clicks, the tab stream and the button
 * binding work as in LoginAct, and there is an extra invite field. Submitting takes two requests:
 * submitInvite sends only the invite code, then showError builds the registration map from the
 * fields of the current mode. WeChat sign-in and routing reuse LoginAct's static helpers. Unlike
 * LoginAct, a user who is no shop owner gets a toast after WeChat and nothing at all after
 * onUserLoaded.
 */
package com.altator.mall.act.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.callback.view.UserInfoView;
import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.model.User;
import com.altator.mall.model.WxInfo;
import com.altator.mall.presenter.account.LoginPresenter;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.CountDownButtonTimer;
import com.altator.mall.util.ToastHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Experience registration with an invite code, by SMS code (left tab) or password (right tab).
 */
public class LoginInviteAct extends BaseAct<LoginPresenter> implements UserInfoView {

    Button mLoginBtn;
    VerifyCodeDialog phoneDialog;

    private EditText mPhoneEd;
    private EditText mVerCodeEd;
    private EditText mPswEd;
    /**
     * Read by submitInvite and showError; it joins the button check only in password mode.
     */
    private EditText mInviteEd;
    private TextView mGetCodeBtn;
    private View mVerLayout;
    private View mPswLayout;
    private RadioGroup mTitleRg;
    private View mLoading;

    private boolean codeMode = true;
    private boolean wxAuthSent;
    private Subscription btnState;

    @Override
    protected int getLayoutId() {
        return R.layout.login_invite;
    }

    @Override
    protected void initPresenter() {
        // Set before initListeners runs, so every click below finds a presenter.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mLoginBtn = (Button) findViewById(R.id.login_submit);
        mPhoneEd = (EditText) findViewById(R.id.text_ed);
        mVerCodeEd = (EditText) findViewById(R.id.ver_ed);
        mGetCodeBtn = (TextView) findViewById(R.id.get_ver_code_btn);
        mPswEd = (EditText) findViewById(R.id.login_psw_ed);
        mInviteEd = (EditText) findViewById(R.id.login_account_invite);
        mVerLayout = findViewById(R.id.login_ver_layout);
        mPswLayout = findViewById(R.id.login_psw_layout);
        mTitleRg = (RadioGroup) findViewById(R.id.lr_title_rg);
        mLoading = findViewById(R.id.login_loading);
    }

    @Override
    protected void initListeners() {
        // Each click here ends at onDestroy through bindToLifecycle, as in LoginAct.
        RxView.clicks(mLoginBtn).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteSubmitObserver(this));
        RxView.clicks(mGetCodeBtn).compose(this.<Void>bindToLifecycle()).subscribe(v -> sendCode());
        RxView.clicks(findViewById(R.id.login_voice_verify_code)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInvitePhoneDialogObserver(this));
        RxView.clicks(findViewById(R.id.login_account_psw)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteSwitchObserver(this));
        RxView.clicks(findViewById(R.id.login_wx)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteWxObserver(this));
        RxView.clicks(findViewById(R.id.login_register_shopkeeper)).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteLinkObserver(this));
        // Clicks on the loading overlay are taken and dropped.
        RxView.clicks(mLoading).compose(this.<Void>bindToLifecycle()).subscribe(new LoginInviteNoopObserver(this));
        // Emits the checked tab on subscribe, so codeMode and the button stream are set before
        // anything is typed.
        RxRadioGroup.checkedChanges(mTitleRg).compose(this.<Integer>bindToLifecycle()).subscribe(new LoginInviteTabObserver(this));
        // WeChat results from the bus are handled until onDestroy.
        RxBus.getInstance().toObservable(EventPayload.class).compose(this.<EventPayload>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginInviteEventObserver(this));
    }

    /**
     * Only the stream of the visible mode drives mLoginBtn.
     */
    private void bindBtnState() {
        if (btnState != null) {
            btnState.unsubscribe();
        }
        if (codeMode) {
            // Code mode checks phone and code only; the invite field is not part of this stream.
            btnState = Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mVerCodeEd), new LoginInviteTwoFieldValidator(this))
                    .compose(this.<Boolean>bindToLifecycle()).subscribe(new LoginInviteBtnEnableObserver(this));
        } else {
            // This combines three streams; textChanges gives each an initial value, so the
            // validator runs at once on subscribe.
            btnState = Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mPswEd), RxTextView.textChanges(mInviteEd), new LoginInviteThreeFieldValidator(this))
                    .compose(this.<Boolean>bindToLifecycle()).subscribe(new LoginInviteBtnStateObserver(this));
        }
    }

    String getPhone() {
        return mPhoneEd.getText().toString();
    }

    private void sendCode() {
        // A bad number sends nothing and shows no overlay.
        if (CommonUtils.validatePhone(getPhone())) {
            mLoading.setVisibility(View.VISIBLE);
            presenter.sendVerifyCode(getPhone());
        }
    }

    /**
     * The invite code is checked first; showError() then registers.
     */
    void submitInvite() {
        // The overlay stays up across both requests until showEmpty or showContent hides it.
        mLoading.setVisibility(View.VISIBLE);
        presenter.verifyInviteCode(mInviteEd.getText().toString());
    }

    void toggleInviteMode() {
        // Only changes the checked tab; onTabChecked then flips codeMode through the stream.
        mTitleRg.check(codeMode ? R.id.right_rb : R.id.left_rb);
    }

    void loginWithWx() {
        // Uses LoginAct's request code, but keeps the result in this screen's own flag.
        wxAuthSent = LoginAct.sendWxAuth(this);
    }

    static void onTabChecked(LoginInviteAct activity, Integer checkedId) {
        // Any id other than left_rb selects password mode and rebinds the button stream.
        activity.codeMode = checkedId == R.id.left_rb;
        activity.mVerLayout.setVisibility(activity.codeMode ? View.VISIBLE : View.GONE);
        activity.mPswLayout.setVisibility(activity.codeMode ? View.GONE : View.VISIBLE);
        activity.bindBtnState();
    }

    static void onWxAuthCode(LoginInviteAct activity, String code) {
        if (activity.wxAuthSent) {
            // Cleared first, so a repeated code is not spent twice.
            activity.wxAuthSent = false;
            activity.mLoading.setVisibility(View.VISIBLE);
            activity.presenter.wxLogin(code);
        }
    }

    @Override
    public void showProgress() {
        // Unlike LoginAct, the timer is not kept in a field.
        new CountDownButtonTimer(this, 60000, 1000, mGetCodeBtn).start();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showEmpty() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * The invite code is valid: registers the experience user.
     */
    @Override
    public void showError() {
        // For example, in code mode with phone, code and invite typed, the map holds mobile, code
        // and inviteCode; in password mode, password takes the place of code. Fields of the hidden
        // mode are never sent.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", getPhone());
        if (codeMode) {
            params.put("code", mVerCodeEd.getText().toString());
        } else {
            params.put("password", mPswEd.getText().toString());
        }
        params.put("inviteCode", mInviteEd.getText().toString());
        presenter.registerExperienceUser(params);
    }

    @Override
    public void showContent() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onWxInfoLoaded(WxInfo wxInfo) {
        // Falls back to a toast here, where LoginAct uses a dialog.
        if (!LoginAct.routeWxInfo(this, wxInfo)) {
            ToastHelper.show(this, R.string.not_shopkeeper_tip, true);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // With no shop owner flag or no session, nothing happens here.
        if (user.shopkeeperFlag && user.sessionId != null) {
            LoginAct.openMain(this);
        }
    }
}
