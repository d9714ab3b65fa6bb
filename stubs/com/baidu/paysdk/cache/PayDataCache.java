// Stand-in for the Baidu wallet SDK's PayDataCache (com.baidu.paysdk): the state of the payment
// under way. No wallet account is reached here, so no card is ever bound.
package com.baidu.paysdk.cache;

import com.baidu.paysdk.ui.PayResultActivity;

public class PayDataCache {
    private static final PayDataCache instance = new PayDataCache();
    private boolean paying;
    private String requestType;
    private PayResultActivity.PayResultContent payResultContent;

    public static PayDataCache getInstance() {
        return instance;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public boolean hasBindCards() {
        return false;
    }

    /** A card is bound to pay with while a payment is under way. */
    public boolean isBindCardForPay() {
        return paying;
    }

    public void setPayResultContent(PayResultActivity.PayResultContent content) {
        this.payResultContent = content;
    }
}
