/*
 * Opens the receipt address screen through SettingsAct.openReceiptAddress for each event, ignoring
 * the Void value.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class SettingsAddressSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsAddressSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openReceiptAddress();
  }
}
