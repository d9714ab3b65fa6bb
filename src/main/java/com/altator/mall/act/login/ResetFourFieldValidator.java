/*
 * Reduces the phone, code, password and confirmation texts to one flag, true only when all four
 * are non-empty.
 */
package com.altator.mall.act.login;

class ResetFourFieldValidator implements rx.functions.Func4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean> {

    final ResetPasswordAct activity;

    ResetFourFieldValidator(ResetPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode, CharSequence psw, CharSequence pswConfirm) {

        // Whether the two passwords match is not tested here: ("1", "2", "a", "b") gives true.
        return !phone.toString().isEmpty() && !verCode.toString().isEmpty()
                && !psw.toString().isEmpty() && !pswConfirm.toString().isEmpty();
    }
}
