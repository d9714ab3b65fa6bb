/*
 * Screen for entering a new payment password. The PayPwdView reports entries to a
 * SettingsPayPwdListener. confirmPayPwd compares an entry with the earlier one held in payPwd. A
 * match is sent through PayPasswordPresenter.addPayPassword behind the loading view; a mismatch
 * resets firstEntry and the prompt. The presenter is built with this activity in both of its
 * arguments.
 */
package com.altator.mall.act.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.callback.form.LoadView;
import com.altator.mall.presenter.account2.PayPasswordPresenter;
import com.altator.mall.util.KeyboardUtils;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;
import com.altator.mall.widget.PayPwdView;

public class SettingsPayPwdAct extends BaseAct<PayPasswordPresenter> implements LoadView {

    @Bind(R.id.spp_pwd) PayPwdView mPayPwd;
    @Bind(R.id.spp_show_text) TextView mShowText;
    @Bind(R.id.spp_submit) TextView mSubmit;
    @Bind(R.id.spp_loading) LoadingView mLoading;

    /**
     * Set back to true by confirmPayPwd whenever the two entries differ.
     */
    boolean firstEntry = true;
    String payPwd;

    @Override protected int getLayoutId() {
        return R.layout.setting_pay_pwd;
    }

    @Override protected void initData() {
        setToolbarTitle(R.string.edit_pay_pwd);
    }

    @Override protected void initListeners() {
        mPayPwd.setListener(new SettingsPayPwdListener(this));
    }

    @Override protected void initPresenter() {
        presenter = new PayPasswordPresenter(this, this);
    }

    /**
     * The closing transition runs after super.finish(), so every path that closes this screen
     * gets it.
     */
    @Override public void finish() {
        super.finish();
        finishTransition();
    }

    /**
     * The server stored the password: the success toast is shown and the screen closes.
     */
    @Override public void onRetry() {
        ToastHelper.show(this, R.string.adding_pay_pwd_success, true);
        finish();
    }

    /**
     * TextUtils.equals is null-safe: while payPwd is null only a null pwd matches, so "123456"
     * compared with null takes the mismatch path.
     */
    void confirmPayPwd(String pwd) {
        if(TextUtils.equals(pwd, payPwd)) {
            KeyboardUtils.hideKeyboard(this);
            mLoading.setVisibility(View.VISIBLE);
            // payPwd is sent here, which equals pwd once the check above has passed.
            presenter.addPayPassword(payPwd);
        } else {
            // The flag and the prompt are reset before the widget is cleared, so the next entry
            // starts from the first step.
            firstEntry = true;
            ToastHelper.show(this, R.string.pay_pwd_incorrect, true);
            mShowText.setText(R.string.re_enter_pay_pwd);
            mPayPwd.clearDelayed();
        }
    }
}
