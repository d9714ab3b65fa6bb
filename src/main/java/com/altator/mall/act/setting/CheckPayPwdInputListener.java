/*
 * Forwards the finished password from the entry widget to the screen's presenter. The presenter is
 * cast to CheckPayPasswordPresenter, so any other presenter type throws ClassCastException.
 */
package com.altator.mall.act.setting;

import com.altator.mall.presenter.account2.CheckPayPasswordPresenter;
import com.altator.mall.widget.PasswordCompleteListener;

class CheckPayPwdInputListener implements PasswordCompleteListener {

    private final CheckPayPwdAct activity;

    CheckPayPwdInputListener(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    @Override public void onPasswordComplete(String password) {
        ((CheckPayPasswordPresenter) activity.presenter).checkPayPassword(password);
    }
}
