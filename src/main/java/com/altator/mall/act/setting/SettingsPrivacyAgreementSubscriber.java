/*
 * On success, puts a fixed privacy page address under the url key in a Bundle, starts WebViewAct
 * with it, then runs startTransition; setLoading is empty, so no loading state appears.
 */
package com.altator.mall.act.setting;

import android.os.Bundle;

import com.altator.mall.act.WebViewAct;
import com.altator.mall.bus.subscriber.ApiSubscriber;

class SettingsPrivacyAgreementSubscriber extends ApiSubscriber<Void> {
  final SettingsAct activity;

  SettingsPrivacyAgreementSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void setLoading(boolean loading) {

  }

  @Override public void onSuccess(Void aVoid) {
    Bundle bundle = new Bundle();
    bundle.putString("url", "http://static.shop.example/privacy.html");
    activity.startAct(WebViewAct.class, bundle);
    activity.startTransition();
  }
}
