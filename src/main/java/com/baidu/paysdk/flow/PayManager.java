/*
 * Drives a payment request. pay builds a PayRequest from the signed order string and extra map,
 * logs an init statistic, records the request type and installs a WalletLoginProvider. It then
 * calls doPay at once, or after a login whose LoginCallbackHandler calls it. doPay turns the
 * session map into an AccountManager user, leaves the request in RequestCache under its id and
 * starts WelcomeActivity. The singleton holds the caller's PayCallBack until clearPayCallback.
 */
package com.baidu.paysdk.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pay.PayCallBack;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.login.WalletLoginProvider;
import com.baidu.paysdk.cache.PayDataCache;
import com.baidu.paysdk.ui.WelcomeActivity;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.base.statistics.PayStatistics;
import com.baidu.wallet.core.beans.RequestCache;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.login.LoginManager;
import com.baidu.wallet.login.LoginResultListener;

import java.util.HashMap;
import java.util.Map;

public class PayManager {

    private static PayManager instance = null;

    private static Object lock = new Object();

    private PayCallBack payCallback;
    private PayCompleteListener completeListener;

    /**
     * Creates the single instance lazily under the lock, so concurrent first calls construct only
     * one.
     */
    public static PayManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new PayManager();
            }
        }

        return instance;
    }

    final void doPay(Context context, String info, PayCallBack payCallback, Map extraInfo, PayRequest req) {
        this.payCallback = payCallback;

        AccountManager account = AccountManager.getInstance(context);

        AccountManager.User user = null;

        if (extraInfo != null) {
            String userType = (String) extraInfo.get("userType");
            String tokenValue = (String) extraInfo.get("tokenValue");

            // A missing or empty userType leaves the current account untouched; a non-numeric one
            // such as "abc" still yields a user, with type -1.
            if (!TextUtils.isEmpty(userType)) {
                try {
                    user = account.new User(Integer.valueOf(userType), tokenValue);
                } catch (NumberFormatException e) {
                    user = account.new User(-1, tokenValue);
                }
            }
        }

        if (user != null) {
            AccountManager.getInstance(context, user).setUser(user);
        }

        LogUtil.d("doPay. order info = " + info);

        // The intent carries no extras; the request is left here, keyed by its id.
        RequestCache.getInstance().put(req.getRequestId(), req);

        Intent intent = new Intent(context, WelcomeActivity.class);

        // An Activity starts it for a result under request code 40968, with no transition; any
        // other Context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 40968);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    public void pay(Context context, String signStr, PayCallBack callback, Map additaionalInfo) {
        // Kept now, so that a failed login can report the cancel to it.
        this.payCallback = callback;
        PayDataCache.getInstance().setPaying(false);

        // additaionalInfo must not be null, because get is called on it directly.
        String payFrom = (String) additaionalInfo.get("pay_from");
        PayRequest req = new PayRequest();
        req.setPayFrom(payFrom);
        req.setOrderInfo(signStr);

        // A balance top-up also carries pay_amount from the map.
        if ("pay_from_balance_charge".equals(payFrom)) {
            req.setPayAmount((String) additaionalInfo.get("pay_amount"));
        } else {
            req.setOrderInfo(signStr);
        }

        PayStatistics.onEvent(context.getApplicationContext(), "init", req.getOrderParam(signStr, "SP_NO"));

        WalletLoginProvider loginProvider = new WalletLoginProvider(context.getApplicationContext());
        // SP_REQUEST_TYPE, read from the order string, decides below whether login is required.
        String requestType = req.getOrderParam(signStr, "SP_REQUEST_TYPE");
        PayDataCache.getInstance().setRequestType(requestType);

        LoginManager.getInstance().setLoginProvider(loginProvider);

        //当requestType没值或者值为1的时候要登录
        if ("1".equals(requestType) || TextUtils.isEmpty(requestType)) {
            // Already logged in: reuse the current login type and the token from getBduss instead
            // of prompting.
            if (LoginManager.getInstance().isLoggedIn()) {
                Map sessionInfo = new HashMap();

                sessionInfo.put("userType", "" + LoginManager.getInstance().getLoginType());
                sessionInfo.put("tokenValue", LoginManager.getInstance().getBduss());

                doPay(context, signStr, callback, sessionInfo, req);
            } else {
                // Payment resumes in LoginCallbackHandler once the login succeeds; a failed login
                // only reports a cancel.
                LoginResultListener listener = new LoginCallbackHandler(this, context, signStr, callback, req);
                LoginManager.getInstance().requestLogin(listener);
            }
        } else {
            //requestType不为空但是值不为1的时候不需要登录
            Map sessionInfo = new HashMap();

            // When not logged in the map stays empty, so doPay sets no user.
            if (LoginManager.getInstance().isLoggedIn()) {
                sessionInfo.put("userType", "" + LoginManager.getInstance().getLoginType());
                sessionInfo.put("tokenValue", LoginManager.getInstance().getBduss());
            }

            doPay(context, signStr, callback, sessionInfo, req);
        }
    }

    public PayCallBack getPayCallback() {
        return payCallback;
    }

    /**
     * Drops the reference so that a finished flow does not keep the caller's callback.
     */
    public void clearPayCallback() {
        payCallback = null;
    }

    public PayCompleteListener getCompleteListener() {
        return completeListener;
    }

    public void clearCompleteListener() {
        completeListener = null;
    }
}
