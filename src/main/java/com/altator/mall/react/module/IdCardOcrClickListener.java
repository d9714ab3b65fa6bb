/*
 * Click listener that opens IdCardOCRAct from the stored activity with the app's usual start
 * animation. WithdrawHelper attaches it to a dialog button for users whose identity is not
 * verified.
 */
package com.altator.mall.react.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.altator.mall.R;
import com.altator.mall.act.setting.IdCardOCRAct;

final class IdCardOcrClickListener implements View.OnClickListener {

    IdCardOcrClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IdCardOCRAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
    }

    private final Activity activity;
}
