/*
 * Shows the logout dialog through SettingsAct.showLogoutDialog for each event, ignoring the Void
 * value.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class SettingsLogoutClickSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsLogoutClickSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.showLogoutDialog();
  }
}
