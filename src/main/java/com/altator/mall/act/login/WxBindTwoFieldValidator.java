/*
 * True only when both the phone and code texts are non-empty.
 */
package com.altator.mall.act.login;

import android.text.TextUtils;

class WxBindTwoFieldValidator implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {

    final WxBindMobileAct activity;

    WxBindTwoFieldValidator(WxBindMobileAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode) {

        // TextUtils.isEmpty treats null as empty, so a null field gives false instead of throwing.
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verCode);
    }
}
