// Stand-in for the Baidu wallet SDK's PwdCheckActivity (com.baidu.paysdk.ui). No wallet account is
// reached: the password check fails as cancelled.
package com.baidu.paysdk.ui;

import android.os.Bundle;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.base.flow.PwdFlowManager;
import com.baidu.wallet.core.BaseActivity;

public class PwdCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PwdFlowManager.getInstance().notifyPwdFailure(PayCallBack.PAY_CANCEL, "");
        finishSelf();
    }
}
