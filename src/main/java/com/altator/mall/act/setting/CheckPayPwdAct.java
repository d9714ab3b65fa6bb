package com.altator.mall.act.setting;

import android.view.View;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.PagedView;
import com.altator.mall.presenter.account2.CheckPayPasswordPresenter;
import com.altator.mall.util.FingerprintHelper;
import com.altator.mall.widget.PayPwdView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Checks the pay password before a withdrawal of the "amount" extra. Fingerprint first where the
 * device has enrolled prints, else the six-digit pad. A password the server accepts answers
 * RESULT_OK.
 */
public class CheckPayPwdAct extends BaseAct<CheckPayPasswordPresenter> implements PagedView {
    View mFingerCon;
    TextView mFingerText;
    View mPwdCon;
    PayPwdView mPayPwd;
    private FingerprintHelper fingerprintHelper;

    final void restartFingerprint() {
        fingerprintHelper.cancelAuthentication();
        fingerprintHelper.authenticate();
    }

    /**
     * "Forgot password": the SMS check leads to setting it again.
     */
    final void openForgotPassword() {
        startAct(InputVerifyCodeAct.class);
        startTransition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.input_pay_pwd;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckPayPasswordPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mFingerCon = findViewById(R.id.pp_pwd_finger_con);
        mFingerText = (TextView) findViewById(R.id.pp_pwd_finger);
        mPwdCon = findViewById(R.id.pp_pwd_con);
        mPayPwd = (PayPwdView) findViewById(R.id.pp_pwd);
        ((TextView) findViewById(R.id.pp_pwd_amount)).setText(getIntent().getStringExtra("amount"));
        fingerprintHelper = new FingerprintHelper(this);
        if (fingerprintHelper.isHardwareAvailable() && fingerprintHelper.hasEnrolledFingerprints()) {
            fingerprintHelper.setListener(new CheckPayPwdFingerprintListener(this));
            fingerprintHelper.authenticate();
        } else {
            mFingerCon.setVisibility(View.GONE);
            mPwdCon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        mPayPwd.setListener(new CheckPayPwdInputListener(this));
        // clicks are throttled to one per second
        RxView.clicks(findViewById(R.id.pp_pwd_cancel)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new CheckPayPwdExitCallback(this));
        RxView.clicks(findViewById(R.id.pp_pwd_use)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new CheckPayPwdShowPwdCallback(this));
        RxView.clicks(findViewById(R.id.pp_pwd_forget)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(new CheckPayPwdForgetCallback(this));
    }

    /**
     * The server accepted the password.
     */
    @Override
    public void onRefreshPage() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The check failed: the pad is cleared for another try.
     */
    @Override
    public void onLoadMore() {
        mPayPwd.clearDelayed();
    }

    @Override
    public void finish() {
        fingerprintHelper.release();
        super.finish();
        finishTransition();
    }
}
