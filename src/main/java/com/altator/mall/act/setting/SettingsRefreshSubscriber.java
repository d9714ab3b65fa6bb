package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event just triggers refreshView.
 */
class SettingsRefreshSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsRefreshSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.refreshView();
  }
}
