package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the SMS check before the withdraw password is set.
 */
class AccountBindChangePwdSubscriber extends UnsafeSubscriber<Void> {
  final AccountBindAct activity;

  AccountBindChangePwdSubscriber(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openVerifyCode();
  }
}
