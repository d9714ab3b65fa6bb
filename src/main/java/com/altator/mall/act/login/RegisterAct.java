/*
 * Runs the registration form. A get-code click checks the phone and asks the presenter for a code;
 * a submit click sends mobile, password and code. The OrderView callbacks finish each step:
 * onRefresh starts the countdown, onLoadMore opens main over a cleared task, and onEmptyClick
 * hides the overlay. Only the phone and code fields feed the submit button's state, through
 * RegisterTwoFieldValidator.
 */
package com.altator.mall.act.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.view.OrderView;
import com.altator.mall.presenter.account.RegisterPresenter;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.CountDownButtonTimer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * Registration with mobile, SMS code and password.
 */
public class RegisterAct extends BaseAct<RegisterPresenter> implements OrderView {

    Button mRegisterBtn;

    private EditText mPhoneEd;
    private EditText mVerCodeEd;
    private EditText mPswEd;
    private TextView mGetCodeBtn;
    private View mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.register;
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mRegisterBtn = (Button) findViewById(R.id.register_submit);
        mPhoneEd = (EditText) findViewById(R.id.text_ed);
        mVerCodeEd = (EditText) findViewById(R.id.ver_ed);
        mGetCodeBtn = (TextView) findViewById(R.id.get_ver_code_btn);
        mPswEd = (EditText) findViewById(R.id.psw_ed);
        mLoading = findViewById(R.id.register_loading);
    }

    @Override
    protected void initListeners() {
        RxView.clicks(mRegisterBtn).compose(this.<Void>bindToLifecycle()).subscribe(new RegisterSubmitObserver(this));
        RxView.clicks(mGetCodeBtn).compose(this.<Void>bindToLifecycle()).subscribe(new RegisterSendCodeObserver(this));
        RxView.clicks(findViewById(R.id.register_agreement)).compose(this.<Void>bindToLifecycle()).subscribe(new RegisterAgreementObserver(this));
        // Finishing returns to whichever screen opened this one, such as LoginAct's register link.
        RxView.clicks(findViewById(R.id.register_login)).compose(this.<Void>bindToLifecycle()).subscribe(v -> finish());
        // textChanges emits on subscribe, so the validator runs at once; the password field is
        // left out of this check.
        Observable.combineLatest(RxTextView.textChanges(mPhoneEd), RxTextView.textChanges(mVerCodeEd), new RegisterTwoFieldValidator(this))
                .compose(this.<Boolean>bindToLifecycle()).subscribe(new RegisterBtnStateObserver(this));
    }

    /**
     * Registers with the typed mobile, password and code.
     */
    void register() {
        mLoading.setVisibility(View.VISIBLE);
        // Arguments are passed in the order mobile, password, code.
        presenter.register(mPhoneEd.getText().toString(), mPswEd.getText().toString(), mVerCodeEd.getText().toString());
    }

    /**
     * Requests the SMS code.
     */
    void sendCode() {
        String phone = mPhoneEd.getText().toString();
        // An invalid number sends nothing and shows no overlay.
        if (CommonUtils.validatePhone(phone)) {
            mLoading.setVisibility(View.VISIBLE);
            presenter.sendCode(phone);
        }
    }

    /**
     * Code sent.
     */
    @Override
    public void onRefresh() {
        // A one-minute countdown in one-second steps on the get-code button.
        new CountDownButtonTimer(this, 60000, 1000, mGetCodeBtn).start();
    }

    /**
     * Registered; the session is stored.
     */
    @Override
    public void onLoadMore() {
        // openMain clears the task, which also removes LoginAct below.
        LoginAct.openMain(this);
    }

    /**
     * A request ended.
     */
    @Override
    public void onEmptyClick() {
        // The only place this screen hides the overlay.
        mLoading.setVisibility(View.GONE);
    }
}
