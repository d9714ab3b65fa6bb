// Stand-in for the Baidu wallet SDK's BindCardNoActivity (com.baidu.paysdk.ui), the card-number screen of a binding. No wallet service is
// reached: the payment under way ends unpaid (cancelled).
package com.baidu.paysdk.ui;

import android.os.Bundle;

import com.baidu.paysdk.PayCallBackManager;
import com.baidu.wallet.core.BaseActivity;

public class BindCardNoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayCallBackManager.notifyPayCancel();
        finishSelf();
    }
}
