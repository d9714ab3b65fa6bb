/*
 * Click listener that dismisses the VerifyCodeDialog it holds; it is attached to that dialog's
 * close button.
 */
package com.altator.mall.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final VerifyCodeDialog dialog;
    DialogDismissListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
