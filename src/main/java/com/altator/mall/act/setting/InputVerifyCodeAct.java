/*
 * Shows the session user's mobile number and wires four streams: send code, the voice-code view's
 * dialog, input watching, and submit. The presenter reports back through onCodeSent, which starts
 * a 60-second countdown on the get-code view, and through onCodeChecked, which opens
 * SettingsPayPwdAct and closes this screen. The timer is cancelled in onDestroy so it stops
 * updating the view once the screen is gone.
 */
package com.altator.mall.act.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.StatusView;
import com.altator.mall.dialog.VerifyCodeDialog;
import com.altator.mall.model.User;
import com.altator.mall.presenter.account2.CheckCodePresenter;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.CountDownButtonTimer;
import com.altator.mall.widget.LoadingView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * SMS check of the user's mobile before the pay password is set. A code the server accepts leads
 * on to SettingsPayPwdAct.
 */
public class InputVerifyCodeAct extends BaseAct<CheckCodePresenter> implements StatusView {
    EditText mInput;
    View mNext;
    LoadingView mLoading;
    private TextView mGetCode;

    /**
     * Read once in initViews; only its mobile number is shown here.
     */
    User userInfo;
    VerifyCodeDialog verifyDialog;
    private CountDownButtonTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.input_code;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckCodePresenter(this, this);
    }

    @Override
    protected void initViews() {
        mInput = (EditText) findViewById(R.id.ic_code);
        mNext = findViewById(R.id.ic_next);
        mLoading = (LoadingView) findViewById(R.id.ic_loading);
        mGetCode = (TextView) findViewById(R.id.ic_get_code);
        // Precondition: the session must hold a user, because userInfo.mobile is read on the next
        // line.
        userInfo = UserSession.getInstance().getUser();
        ((TextView) findViewById(R.id.ic_mobile)).setText(userInfo.mobile);
    }

    @Override
    protected void initListeners() {
        // clicks are throttled to one per second
        RxView.clicks(mGetCode).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new InputVerifyCodeSendAction(this));
        RxView.clicks(findViewById(R.id.ic_voice_verify_code)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new InputVerifyCodeDialogCallback(this));
        // The filter both restyles mNext and drops empty text, so InputVerifyCodeTextAction only
        // ever sees non-empty input. The click stream for mNext does not pass through this filter.
        RxTextView.textChanges(mInput).filter(new InputVerifyCodeTextFilter(this)).compose(this.<CharSequence>lifecycleTransformer()).subscribe(new InputVerifyCodeTextAction(this));
        RxView.clicks(mNext).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new InputVerifyCodeSubmitAction(this));
    }

    /**
     * The code was sent: the get-code view counts down 60 s.
     */
    @Override
    public void onCodeSent() {
        mLoading.setVisibility(View.GONE);
        // 60000 ms in total with a 1000 ms interval gives 60 ticks on mGetCode.
        timer = new CountDownButtonTimer(this, 60000L, 1000L, mGetCode);
        timer.start();
    }

    /**
     * The server accepted the code.
     */
    @Override
    public void onCodeChecked() {
        mLoading.setVisibility(View.GONE);
        // The next screen is started before finish, so this screen leaves the back stack and back
        // does not return to it.
        startAct(SettingsPayPwdAct.class);
        startTransition();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first code has been sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}
