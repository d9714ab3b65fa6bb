/*
 * Runs the password-reset form. A get-code click checks the phone and requests a code; a submit
 * click sends mobile, new password and code. The AccountView callbacks finish each step:
 * onCodeSent starts the countdown, onPasswordReset finishes the screen, and onReset hides the
 * overlay. All four fields feed the submit button's state through ResetFourFieldValidator.
 */
package com.altator.mall.act.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.view.AccountView;
import com.altator.mall.presenter.account.ChangePasswordPresenter;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.CountDownButtonTimer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * New password for a mobile, confirmed by SMS code.
 */
public class ResetPasswordAct extends BaseAct<ChangePasswordPresenter> implements AccountView {

    Button mResetPswBtn;

    private EditText mPhoneEd;
    private EditText mVerCodeEd;
    private EditText mPswEd;
    private EditText mPswAgainEd;
    private TextView mGetCodeBtn;
    private View mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password;
    }

    @Override
    protected void initPresenter() {
        presenter = new ChangePasswordPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mResetPswBtn = (Button) findViewById(R.id.reset_psw_submit);
        mPhoneEd = (EditText) findViewById(R.id.text_ed);
        mVerCodeEd = (EditText) findViewById(R.id.ver_ed);
        mGetCodeBtn = (TextView) findViewById(R.id.get_ver_code_btn);
        // Both password fields sit in containers that reuse the id psw_ed, so each is looked up
        // inside its own container; a plain findViewById would return only the first match.
        mPswEd = (EditText) findViewById(R.id.reset_psw_ed_layout).findViewById(R.id.psw_ed);
        mPswAgainEd = (EditText) findViewById(R.id.reset_psw_again_ed_layout).findViewById(R.id.psw_ed);
        mLoading = findViewById(R.id.reset_psw_loading);
    }

    @Override
    protected void initListeners() {
        RxView.clicks(mResetPswBtn).compose(this.<Void>bindToLifecycle()).subscribe(new ResetSubmitObserver(this));
        RxView.clicks(mGetCodeBtn).compose(this.<Void>bindToLifecycle()).subscribe(new ResetSendCodeObserver(this));
        // combineLatest waits for all four streams; textChanges gives each an initial value, so
        // the validator runs once on subscribe.
        Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mVerCodeEd),
                RxTextView.textChanges(mPswEd), RxTextView.textChanges(mPswAgainEd), new ResetFourFieldValidator(this))
                .compose(this.<Boolean>bindToLifecycle()).subscribe(new ResetBtnStateObserver(this));
    }

    /**
     * Sends the new password with the code.
     */
    void resetPassword() {
        mLoading.setVisibility(View.VISIBLE);
        // Only the first password is sent; the repeat field is read only by the validator stream.
        presenter.changePassword(mPhoneEd.getText().toString(), mPswEd.getText().toString(), mVerCodeEd.getText().toString());
    }

    /**
     * Requests the SMS code.
     */
    void sendCode() {
        String phone = mPhoneEd.getText().toString();
        // An invalid number sends nothing and leaves the overlay hidden.
        if (CommonUtils.validatePhone(phone)) {
            mLoading.setVisibility(View.VISIBLE);
            presenter.sendCode(phone);
        }
    }

    @Override
    public void onCodeSent() {
        // A one-minute countdown in one-second steps on the get-code button.
        new CountDownButtonTimer(this, 60000, 1000, mGetCodeBtn).start();
    }

    /**
     * Password changed: back to the login screen below.
     */
    @Override
    public void onPasswordReset() {
        finish();
    }

    @Override
    public void onReset() {
        // The only place this screen hides the overlay shown by resetPassword and sendCode.
        mLoading.setVisibility(View.GONE);
    }
}
