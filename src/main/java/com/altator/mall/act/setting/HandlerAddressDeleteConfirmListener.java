/*
 * Confirm button of the address delete dialog: shows the loading view, then asks the presenter to
 * delete the current address by its id.
 */
package com.altator.mall.act.setting;

import android.view.View;

class HandlerAddressDeleteConfirmListener implements View.OnClickListener {

    private final HandlerAddressAct activity;

    HandlerAddressDeleteConfirmListener(HandlerAddressAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mLoading.setVisibility(View.VISIBLE);
        activity.presenter.deleteAddress(activity.address.id);
    }
}
