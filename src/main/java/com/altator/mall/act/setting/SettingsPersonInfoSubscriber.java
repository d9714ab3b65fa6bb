package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the profile screen.
 */
class SettingsPersonInfoSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsPersonInfoSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openPersonInfo();
  }
}
