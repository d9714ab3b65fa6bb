package com.altator.mall.act.setting;

import android.view.View;

/**
 * Confirm button of the logout dialog: starts the logout request.
 */
class SettingsLogoutConfirmListener implements View.OnClickListener {
  final SettingsAct activity;

  SettingsLogoutConfirmListener(SettingsAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.logout();
  }
}
