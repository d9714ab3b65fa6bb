package com.altator.mall.act.setting;

import com.altator.mall.bus.event.RefreshEvent;
import com.altator.mall.bus.subscriber.SafeSubscriber;

/**
 * The RefreshEvent contents are ignored. Any event calls onRefreshEvent.
 */
class SettingsResponseSubscriber extends SafeSubscriber<RefreshEvent> {
  final SettingsAct activity;

  SettingsResponseSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override protected void handleResult(RefreshEvent event) {
    activity.onRefreshEvent();
  }
}
