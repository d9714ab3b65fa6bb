/*
 * Binds a typed mobile number to a WeChat account: the user asks for an SMS code, types it, and
 * submits both with the union id taken from the intent. Small observer classes turn clicks, and a
 * check of both text fields, into calls on this activity. The presenter answers through the
 * WxBindView callbacks. showLoading starts a 60-second countdown on the get-code view, and the
 * loaded WeChat info either opens the main screen or shows the not-shop-owner dialog.
 */
package com.altator.mall.act.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.WxBindView;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.model.WxInfo;
import com.altator.mall.presenter.account2.PhonePresenter;
import com.altator.mall.util.CommonUtils;
import com.altator.mall.util.CountDownButtonTimer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * Binds a mobile to the WeChat account of the "unionId" extra.
 */
public class WxBindMobileAct extends BaseAct<PhonePresenter> implements WxBindView {

    Button mBind;
    EditText mMobile;
    VerifyCodeDialog phoneDialog;
    /**
     * Holds the latest countdown made by showLoading.
     */
    CountDownTimer countDownTimer;
    // Shown when the bound account is no shop owner; its button resets the code entry.
    MessageDialogBuilder notShopkeeperDialog;

    private EditText mCodeEd;
    private TextView mGetCodeBtn;
    private View mLoading;
    /**
     * Null when the intent has no "unionId" extra; it is passed as it is to bindWechat.
     */
    private String unionId;

    @Override
    protected int getLayoutId() {
        return R.layout.wx_bind_mobile;
    }

    @Override
    protected void initPresenter() {
        presenter = new PhonePresenter(this, this);
    }

    @Override
    protected void initData() {
        unionId = getIntent().getStringExtra("unionId");
    }

    @Override
    protected void initViews() {
        mBind = (Button) findViewById(R.id.wx_bind_mobile_now);
        mMobile = (EditText) findViewById(R.id.wx_bind_mobile);
        mCodeEd = (EditText) findViewById(R.id.wx_bind_mobile_code);
        mGetCodeBtn = (TextView) findViewById(R.id.wx_bind_mobile_get_code);
        mLoading = findViewById(R.id.wx_bind_mobile_loading);
        notShopkeeperDialog = new MessageDialogBuilder(this).build().setMessage(R.string.not_shopkeeper_tip)
                .setSingleButton(R.string.okay, new WxBindCancelClickListener(this));
    }

    @Override
    protected void initListeners() {
        RxView.clicks(mBind).compose(this.<Void>bindToLifecycle()).subscribe(new WxBindSubmitObserver(this));
        RxView.clicks(mGetCodeBtn).compose(this.<Void>bindToLifecycle()).subscribe(new WxBindSendCodeObserver(this));
        RxView.clicks(findViewById(R.id.wx_bind_mobile_voice_code)).compose(this.<Void>bindToLifecycle()).subscribe(new WxBindPhoneDialogObserver(this));
        // combineLatest emits only once both fields have given text, and RxTextView.textChanges
        // emits the current text on subscribe, so the validator runs at once and the button state
        // is set before any typing.
        Observable.combineLatest(RxTextView.textChanges(mMobile), RxTextView.textChanges(mCodeEd), new WxBindTwoFieldValidator(this))
                .compose(this.<Boolean>bindToLifecycle()).subscribe(new WxBindBtnStateObserver(this));
    }

    /**
     * Binds the typed mobile with its code.
     */
    void bindMobile() {
        mLoading.setVisibility(View.VISIBLE);
        // The loading view stays visible until the presenter calls hideLoading.
        presenter.bindWechat(mMobile.getText().toString(), unionId, mCodeEd.getText().toString());
    }

    /**
     * Requests the SMS code.
     */
    void sendCode() {
        String phone = mMobile.getText().toString();
        // An invalid number does nothing at all: no loading view, no request and no countdown.
        if (CommonUtils.validatePhone(phone)) {
            mLoading.setVisibility(View.VISIBLE);
            presenter.sendVerifyCode(phone);
        }
    }

    @Override
    public void onWxInfoLoaded(WxInfo wxInfo) {
        // WxLoginAction stored only a shop owner with a session.
        if (wxInfo.shopkeeperFlag && wxInfo.sessionId != null) {
            LoginAct.openMain(this);
        } else {
            notShopkeeperDialog.show();
        }
    }

    /**
     * Code sent: the countdown runs on the get-code view.
     */
    @Override
    public void showLoading() {
        // 60000 ms in ticks of 1000 ms gives sixty one-second steps on the get-code view.
        countDownTimer = new CountDownButtonTimer(this, 60000, 1000, mGetCodeBtn).start();
    }

    /**
     * A request ended.
     */
    @Override
    public void hideLoading() {
        // Hides the view made visible by bindMobile or sendCode.
        mLoading.setVisibility(View.GONE);
    }
}
