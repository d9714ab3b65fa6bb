/*
 * Opens the about screen through SettingsAct.openAbout for each event; the Void value is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class SettingsAboutSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsAboutSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openAbout();
  }
}
