/*
 * Action over text values that keeps the InputVerifyCodeAct it was built with.
 */
package com.altator.mall.act.setting;

import rx.functions.Action1;

class InputVerifyCodeTextAction implements Action1<CharSequence> {

    private final InputVerifyCodeAct activity;

    InputVerifyCodeTextAction(InputVerifyCodeAct activity) {
        this.activity = activity;
    }

    @Override public void call(CharSequence charSequence) {
    }
}
