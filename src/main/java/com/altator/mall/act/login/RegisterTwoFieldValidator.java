/*
 * True only when RegisterAct's phone and code texts are both non-empty; a null argument throws
 * from toString.
 */
package com.altator.mall.act.login;

class RegisterTwoFieldValidator implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {

    final RegisterAct activity;

    RegisterTwoFieldValidator(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence phone, CharSequence verCode) {

        return !phone.toString().isEmpty() && !verCode.toString().isEmpty();
    }
}
