/*
 * Combines the phone and code texts into one flag that is true only when both are non-empty.
 */
package com.altator.mall.act.login;

class LoginFieldsValidator implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {

    final LoginAct activity;

    LoginFieldsValidator(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode) {

        // Whitespace counts as text, so (" ", "1") gives true; a null argument throws from
        // toString.
        return !phone.toString().isEmpty() && !verCode.toString().isEmpty();
    }
}
