/*
 * Yields true only when both the phone and verification code texts are non-empty; a null argument
 * throws from toString.
 */
package com.altator.mall.act.login;

class LoginInviteTwoFieldValidator implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {

    final LoginInviteAct activity;

    LoginInviteTwoFieldValidator(LoginInviteAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode) {

        return !phone.toString().isEmpty() && !verCode.toString().isEmpty();
    }
}
