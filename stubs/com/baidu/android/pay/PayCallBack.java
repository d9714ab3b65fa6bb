// Stand-in for the Baidu wallet SDK's PayCallBack (com.baidu.android.pay): the payer's result.
package com.baidu.android.pay;

public interface PayCallBack {
    int PAY_CANCEL = 2;

    void onPayResult(int stateCode, String payDesc);
}
