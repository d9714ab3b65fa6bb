/*
 * Hides its MessageDialog on click, calling hide rather than dismiss; the confirm button uses it.
 */
package com.altator.mall.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    CloseClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
    }
}
