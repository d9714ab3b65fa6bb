package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Ignores the Void payload. Every event handles a click on the WeChat row.
 */
class AccountBindWechatSubscriber extends UnsafeSubscriber<Void> {
  final AccountBindAct activity;

  AccountBindWechatSubscriber(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override public void handleResult(Void aVoid) {
    activity.onWechatClick();
  }
}
