package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the description page.
 */
class AboutSubscriber extends UnsafeSubscriber<Void> {
  final AboutAct activity;

  AboutSubscriber(AboutAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openDescription();
  }
}
