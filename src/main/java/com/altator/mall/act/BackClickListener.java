/*
 * Closes the given activity whenever the view it is set on is clicked.
 */
package com.altator.mall.act;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseAct activity;

    BackClickListener(BaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
