package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the identity check.
 */
class SettingsVerifySubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsVerifySubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openVerify();
  }
}
