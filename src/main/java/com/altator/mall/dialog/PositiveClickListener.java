/*
 * Calls the wrapped listener when one is set, then dismisses the owner's dialog, so a null
 * listener gives a plain close button.
 */
package com.altator.mall.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final MessageDialogBuilder owner;
    final View.OnClickListener listener;

    PositiveClickListener(MessageDialogBuilder owner, View.OnClickListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(null != listener)listener.onClick(v);
        owner.dialog.dismiss();
    }
}
