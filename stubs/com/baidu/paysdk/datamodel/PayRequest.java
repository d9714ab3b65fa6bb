// Stand-in for the Baidu wallet SDK's PayRequest (com.baidu.paysdk.datamodel): the order to pay.
package com.baidu.paysdk.datamodel;

import com.baidu.wallet.core.beans.BaseRequest;

public class PayRequest extends BaseRequest {
    public String payId;
    public String channelId;
    String payFrom;
    String orderInfo;
    String payAmount;

    public String getRequestId() {
        return "key_pay_request";
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /** The value of key in a signed order "k1=v1&k2=\"v2\"...", quotes dropped; null when absent. */
    public String getOrderParam(String order, String key) {
        if (order == null) {
            return null;
        }
        for (String pair : order.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1).replace("\"", "");
            }
        }
        return null;
    }
}
