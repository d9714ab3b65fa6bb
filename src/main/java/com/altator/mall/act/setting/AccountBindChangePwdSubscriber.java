package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event shows the change password dialog.
 */
class AccountBindChangePwdSubscriber extends UnsafeSubscriber<Void> {
  final AccountBindAct activity;

  AccountBindChangePwdSubscriber(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.showChangePwdDialog();
  }
}
