/*
 * On each EventPayload, shows the loading overlay with the change_pwd_tip message, then passes the
 * payload's text to presenter.bindWechat, so the overlay is visible before the request starts.
 */
package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.R;
import com.altator.mall.bus.event.EventPayload;
import com.altator.mall.bus.subscriber.SafeSubscriber;

class AccountBindResponseSubscriber extends SafeSubscriber<EventPayload> {
  final AccountBindAct activity;

  AccountBindResponseSubscriber(AccountBindAct activity) {
    this.activity = activity;
  }

  @Override protected void handleResult(EventPayload payload) {
    activity.mLoading.setVisibility(View.VISIBLE);
    activity.mLoading.setMessage(R.string.change_pwd_tip);
    activity.presenter.bindWechat(payload.text);
  }
}
