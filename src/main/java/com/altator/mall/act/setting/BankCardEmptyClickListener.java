/*
 * Click listener tied to a BankCardListAct, which it keeps from construction for as long as the
 * listener lives.
 */
package com.altator.mall.act.setting;

import android.view.View;

class BankCardEmptyClickListener implements View.OnClickListener {

    private final BankCardListAct activity;

    BankCardEmptyClickListener(BankCardListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
