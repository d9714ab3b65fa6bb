/*
 * Handles the logout API response: setLoading does nothing, so no loading state is shown, and
 * onSuccess calls SettingsAct.onLogout without reading the result.
 */
package com.altator.mall.act.setting;

import com.altator.mall.model.HttpResult;
import com.altator.mall.bus.subscriber.ApiSubscriber;

class SettingsLogoutSubscriber extends ApiSubscriber<HttpResult<HttpResult>> {
  final SettingsAct activity;

  SettingsLogoutSubscriber(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void setLoading(boolean loading) {

  }

  @Override public void onSuccess(HttpResult<HttpResult> result) {
    activity.onLogout();
  }
}
