// Stand-in for the Baidu wallet SDK's PayResultActivity (com.baidu.paysdk.ui): the result screen,
// closed at once.
package com.baidu.paysdk.ui;

import android.os.Bundle;

import com.baidu.wallet.core.BaseActivity;

public class PayResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishSelf();
    }

    public static class PayResultContent {
        public boolean paySuccess;
    }
}
