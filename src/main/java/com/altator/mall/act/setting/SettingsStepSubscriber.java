package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event advances with nextStep.
 */
class SettingsStepSubscriber extends UnsafeSubscriber<Void> {
  final SettingsAct activity;

  SettingsStepSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.nextStep();
  }
}
