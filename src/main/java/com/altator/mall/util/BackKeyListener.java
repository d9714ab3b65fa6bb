/*
 * Key listener that consumes the back key, so DownloadProgressDialog cannot be cancelled with it.
 */
package com.altator.mall.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final DownloadProgressDialog dialog;

    BackKeyListener(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true for back marks it handled; other keys are passed on as usual.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
