package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the bank card list.
 */
class SettingsBankCardSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsBankCardSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openBankCards();
  }
}
