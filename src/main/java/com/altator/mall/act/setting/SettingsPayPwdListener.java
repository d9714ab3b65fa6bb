package com.altator.mall.act.setting;

import com.altator.mall.R;
import com.altator.mall.widget.PasswordCompleteListener;

/**
 * Drives a two-pass pay password entry, using the activity's firstEntry flag as the pass marker.
 */
class SettingsPayPwdListener implements PasswordCompleteListener {
  final SettingsPayPwdAct activity;

  SettingsPayPwdListener(SettingsPayPwdAct activity) {
    this.activity = activity;
  }

  @Override public void onPasswordComplete(String password) {
    // While firstEntry is set, the entry is only stored. The input is then cleared and the prompt
    // asks for the password again.
    if (activity.firstEntry) {
      activity.payPwd = password;
      activity.firstEntry = false;
      activity.mShowText.setText(R.string.please_input_pay_pwd_again_to_set);
      // The input is cleared last, after the value has already been saved to payPwd.
      activity.mPayPwd.clearDelayed();
    } else {
      // With firstEntry unset, the entry is treated as the confirmation and handed to confirmPayPwd.
      activity.confirmPayPwd(password);
    }
  }
}
