/*
 * Calls the wrapped listener, then dismisses the owner's dialog. The listener must not be null, or
 * the click throws before dismissing.
 */
package com.altator.mall.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener{
    final MessageDialogBuilder owner;
    final View.OnClickListener listener;

    NegativeClickListener(MessageDialogBuilder owner, View.OnClickListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        owner.dialog.dismiss();
    }
}
