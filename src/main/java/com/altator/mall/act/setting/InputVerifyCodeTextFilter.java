/*
 * Filter predicate on the code field's text that also styles the next button, so the button's look
 * follows each change.
 */
package com.altator.mall.act.setting;

import com.altator.mall.R;

import rx.functions.Func1;

class InputVerifyCodeTextFilter implements Func1<CharSequence, Boolean> {

    private final InputVerifyCodeAct activity;

    InputVerifyCodeTextFilter(InputVerifyCodeAct activity) {
        this.activity = activity;
    }

    @Override public Boolean call(CharSequence charSequence) {
        // Example: "" turns the button gray and drops the event; "1" turns it red and lets the
        // event through.
        if (charSequence.length() > 0) {
            activity.mNext.setBackgroundResource(R.drawable.btn_red_normal);
            return true;
        } else {
            activity.mNext.setBackgroundResource(R.drawable.btn_gray_disabled);
            return false;
        }
    }
}
