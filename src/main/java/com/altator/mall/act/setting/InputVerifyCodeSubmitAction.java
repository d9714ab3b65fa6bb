/*
 * Submit action for the verify-code screen. It reads and trims the typed code and, if anything is
 * left, hides the keyboard, shows the commit loading text and asks the presenter to validate the
 * code.
 */
package com.altator.mall.act.setting;

import android.text.TextUtils;

import com.altator.mall.R;
import com.altator.mall.util.KeyboardUtils;

import rx.functions.Action1;

class InputVerifyCodeSubmitAction implements Action1<Void> {

    private final InputVerifyCodeAct activity;

    InputVerifyCodeSubmitAction(InputVerifyCodeAct activity) {
        this.activity = activity;
    }

    @Override public void call(Void aVoid) {
        String code = activity.mInput.getText().toString().trim();
        // Input made only of spaces trims to empty and does nothing, with no message; "  1234 " is
        // sent as "1234".
        if(!TextUtils.isEmpty(code)) {
            KeyboardUtils.hideKeyboard(activity);
            activity.mLoading.showLoading(R.string.condition_commit);
            activity.presenter.validateCheckCode(code);
        }
    }
}
