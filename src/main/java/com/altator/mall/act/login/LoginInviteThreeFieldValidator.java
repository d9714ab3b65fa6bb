/*
 * Reduces the account, password and invite code texts to one flag that is true only when all three
 * are non-empty.
 */
package com.altator.mall.act.login;

class LoginInviteThreeFieldValidator implements rx.functions.Func3<CharSequence, CharSequence, CharSequence, Boolean> {

    final LoginInviteAct activity;

    LoginInviteThreeFieldValidator(LoginInviteAct activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence account, CharSequence psw, CharSequence inviteCode) {

        // For ("a", "", "x") the second test fails and the result is false; a null argument throws
        // from toString.
        return !account.toString().isEmpty() && !psw.toString().isEmpty() && !inviteCode.toString().isEmpty();
    }
}
