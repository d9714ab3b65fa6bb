// Stand-in for the Baidu wallet SDK's PayCallBackManager (com.baidu.paysdk): tells the payer.
package com.baidu.paysdk;

import com.baidu.android.pay.PayCallBack;
import com.baidu.paysdk.flow.PayManager;

public class PayCallBackManager {

    /** The current payment ends cancelled (unpaid). */
    public static void notifyPayCancel() {
        PayCallBack callback = PayManager.getInstance().getPayCallback();
        PayManager.getInstance().clearPayCallback();
        if (callback != null) {
            callback.onPayResult(PayCallBack.PAY_CANCEL, "");
        }
    }
}
