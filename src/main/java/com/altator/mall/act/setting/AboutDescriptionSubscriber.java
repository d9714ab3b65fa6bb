package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event opens the description page.
 */
class AboutDescriptionSubscriber extends UnsafeSubscriber<Void> {
  final AboutAct activity;

  AboutDescriptionSubscriber(AboutAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.openDescription();
  }
}
