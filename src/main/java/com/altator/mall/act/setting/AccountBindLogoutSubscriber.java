package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event shows the logout dialog.
 */
class AccountBindLogoutSubscriber extends UnsafeSubscriber<Void> {
  final AccountBindAct activity;

  AccountBindLogoutSubscriber(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.showLogoutDialog();
  }
}
