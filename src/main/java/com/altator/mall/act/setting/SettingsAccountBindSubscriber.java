/*
 * Opens account binding through SettingsAct.openAccountBind for each event; the Void value is
 * ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class SettingsAccountBindSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsAccountBindSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openAccountBind();
  }
}
