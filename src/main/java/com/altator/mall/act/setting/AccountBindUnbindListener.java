package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.R;

/**
 * Confirm button of the unbind dialog: shows the progress message, then unbinds WeChat
 * (AccountPresenter.unbindWechat).
 */
class AccountBindUnbindListener implements View.OnClickListener {
  final AccountBindAct activity;

  AccountBindUnbindListener(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.mLoading.setVisibility(View.VISIBLE);
    // The message is set after the view is made visible. Both happen before the presenter call.
    activity.mLoading.setMessage(R.string.account_logout);
    activity.presenter.unbindWechat();
  }
}
