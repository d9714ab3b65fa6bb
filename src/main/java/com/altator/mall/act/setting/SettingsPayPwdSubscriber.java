package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the pay password screen.
 */
class SettingsPayPwdSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsPayPwdSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openPayPwd();
  }
}
