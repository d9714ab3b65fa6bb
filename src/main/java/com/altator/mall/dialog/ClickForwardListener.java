/*
 * Passes a click to the wrapped listener and dismisses nothing. MessageDialogBuilder uses it for
 * the single button, and the listener must not be null.
 */
package com.altator.mall.dialog;

import android.view.View;

class ClickForwardListener implements View.OnClickListener{
    final MessageDialogBuilder owner;
    final View.OnClickListener listener;

    ClickForwardListener(MessageDialogBuilder owner, View.OnClickListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
