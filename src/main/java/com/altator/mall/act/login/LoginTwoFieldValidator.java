/*
 * Reports true only when both the phone and code texts are non-empty; whitespace counts as text,
 * so (" ", "1") gives true.
 */
package com.altator.mall.act.login;

class LoginTwoFieldValidator implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {

    final LoginAct activity;

    LoginTwoFieldValidator(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode) {

        return !phone.toString().isEmpty() && !verCode.toString().isEmpty();
    }
}
