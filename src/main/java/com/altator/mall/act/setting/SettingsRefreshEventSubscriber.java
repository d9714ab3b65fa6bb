/*
 * Holds the settings activity and relays each bus RefreshEvent to its onRefreshEvent, which
 * rereads the mobile number shown on the account row.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.event.RefreshEvent;
import com.altator.mall.bus.subscriber.SafeSubscriber;

/**
 * The RefreshEvent contents are ignored. Any event calls onRefreshEvent.
 */
class SettingsRefreshEventSubscriber extends SafeSubscriber<RefreshEvent> {
  final SettingsAct activity;

  SettingsRefreshEventSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override protected void handleResult(RefreshEvent event) {
    activity.onRefreshEvent();
  }
}
