/*
 * Resumes a PayNavigator flow after a password check. On success, decision 0 opens the bind-card
 * list, 1 opens first-time card binding, and any other value does nothing. On failure, the whole
 * payment is cancelled through PayCallBackManager. checkPwdThenStart builds it with the Context
 * and Intent to reuse.
 */
package com.baidu.wallet.base.flow;

import android.content.Context;
import android.content.Intent;

import com.baidu.paysdk.PayCallBackManager;

class NavigatorCallback implements ResultCallback {
    final PayNavigator navigator;
    final int resultType;
    final Context context;
    final Intent intent;

    NavigatorCallback(PayNavigator root, int decision, Context androidContext, Intent payData) {
        this.navigator = root;
        this.resultType = decision;
        this.context = androidContext;
        this.intent = payData;
    }

    @Override
    public void onSuccess(String result) {
        if (this.resultType == 0) {
            this.navigator.startBindCardList(this.context, this.intent);
        } else if (this.resultType == 1) {
            this.navigator.startBindCard(this.context, this.intent, true);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        PayCallBackManager.notifyPayCancel();
    }
}
