/*
 * Click listener that does nothing; WithdrawHelper uses it for a dialog button that only closes
 * the dialog.
 */
package com.altator.mall.react.module;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
