// Stand-in for the Baidu wallet SDK's WelcomeActivity (com.baidu.paysdk.ui), where a payment starts.
// No payment service is reached: the payment ends unpaid (cancelled).
package com.baidu.paysdk.ui;

import android.os.Bundle;

import com.baidu.paysdk.PayCallBackManager;
import com.baidu.wallet.core.BaseActivity;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayCallBackManager.notifyPayCancel();
        setResult(RESULT_CANCELED);
        finishSelf();
    }
}
