/*
 * Confirm button of the card delete dialog, tied to the list position it was built for.
 */
package com.altator.mall.act.setting;

import android.view.View;

class BankCardDeleteClickListener implements View.OnClickListener {

    private final BankCardListAct activity;
    private final int position;

    BankCardDeleteClickListener(BankCardListAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex is recorded before the card delete request is sent.
        activity.selectedIndex = position;
        // position must still index into cards; the card's id, not its index, goes to
        // deleteBankCard.
        activity.presenter.deleteBankCard(activity.cards.get(position).id);
    }
}
