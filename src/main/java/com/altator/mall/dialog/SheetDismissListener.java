/*
 * Closes the action sheet's dialog when the cancel view is clicked, without notifying any item
 * listener.
 */
package com.altator.mall.dialog;

import android.view.View;

class SheetDismissListener implements View.OnClickListener {
    final BottomBtnItemDialog dialog;

    SheetDismissListener(BottomBtnItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
