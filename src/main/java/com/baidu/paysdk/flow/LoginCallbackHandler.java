/*
 * Resumes a payment after an asynchronous login. It captures the arguments of PayManager.pay, and
 * on success it passes the login channel as a decimal string and the token to doPay under the keys
 * userType and tokenValue, which doPay reads back to build the account user. A failed login only
 * notifies PayCallBackManager of a cancel, and no payment starts.
 */
package com.baidu.paysdk.flow;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.paysdk.PayCallBackManager;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.wallet.login.LoginResultListener;

import java.util.HashMap;
import java.util.Map;

class LoginCallbackHandler implements LoginResultListener {

    final PayManager payManager;
    final Context context;
    final String orderInfo;
    final PayCallBack payCallback;
    final PayRequest request;

    LoginCallbackHandler(PayManager payManager, Context context, String orderInfo, PayCallBack payCallback, PayRequest request) {
        this.payManager = payManager;
        this.context = context;
        this.orderInfo = orderInfo;
        this.payCallback = payCallback;
        this.request = request;
    }

    @Override
    public void onLoginFailed(int error, String msg) {
        PayCallBackManager.notifyPayCancel();
    }

    @Override
    public void onLoginSuccess(int loginChanel, String tokenValue) {
        Map extraData = new HashMap();
        extraData.put("userType", "" + loginChanel);
        extraData.put("tokenValue", tokenValue);

        payManager.doPay(context, orderInfo, payCallback, extraData, request);
    }
}
