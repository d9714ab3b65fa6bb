/*
 * Handles fingerprint events on the pay password screen: help and error both show the same tip, a
 * lockout switches to the six-digit pad, and a result is ignored.
 */
package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.R;
import com.altator.mall.util.FingerprintListener;
import com.altator.mall.util.KeyboardUtils;

class CheckPayPwdFingerprintListener implements FingerprintListener {

    private final CheckPayPwdAct activity;

    CheckPayPwdFingerprintListener(CheckPayPwdAct activity) {
        this.activity = activity;
    }

    /**
     * Cancels and authenticates again only while the fingerprint panel is visible; once onLockout
     * has hidden it, nothing happens.
     */
    @Override public void onAuthenticated() {
        if(activity.mFingerCon.getVisibility() != View.GONE) activity.restartFingerprint();
    }

    @Override public void onHelp(int helpId) {
        activity.mFingerText.setText(R.string.fg_tips);
    }

    @Override public void onResult(boolean result) {
    }

    @Override public void onLockout() {
        activity.mFingerCon.setVisibility(View.GONE);
        activity.mPwdCon.setVisibility(View.VISIBLE);
        activity.mPayPwd.requestInputFocus();
        KeyboardUtils.toggleKeyboard(activity);
    }

    @Override public void onError(int msgId) {
        activity.mFingerText.setText(R.string.fg_tips);
    }
}
