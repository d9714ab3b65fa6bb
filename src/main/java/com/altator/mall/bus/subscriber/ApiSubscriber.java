/*
 * Base subscriber for API calls that screens each response before handing it to onSuccess. onNext
 * checks three response shapes in turn: HttpResult by ret, HttpRes by header.rspType and
 * ErrorCodeResult by errorCode. On a failure code it shows a toast. For a session-expiry code it
 * instead clears the saved device token, ends the user session and opens the login screen.
 * Anything that passes, or is none of these types, goes to onSuccess. Subclasses supply setLoading
 * and onSuccess, and both onError and onCompleted end by calling setLoading.
 */
package com.altator.mall.bus.subscriber;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.altator.mall.R;
import com.altator.mall.act.CustomApplication;
import com.altator.mall.act.login.WxLoginAct;
import com.altator.mall.model.HttpRes;
import com.altator.mall.model.ErrorCodeResult;
import com.altator.mall.model.HttpResult;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.DesUtil;
import com.altator.mall.util.JsonUtil;
import com.altator.mall.util.Logger;
import com.altator.mall.util.NetworkUtils;
import com.altator.mall.util.PrefsHelper;
import com.altator.mall.util.ToastHelper;

import java.util.Map;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * Application context, taken in the constructor so toasts and the login intent work without an
     * Activity.
     */
    private Context context = null;

    public ApiSubscriber() {
        this.context = CustomApplication.getInstance().getApplicationContext();
    }

    private void showToast(String result) {
        // Shows nothing for null or empty text, or when NetworkUtils reports no network.
        if (!TextUtils.isEmpty(result) && result != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                ToastHelper.show(context, result, true);
            }
        }
    }

    /**
     * Clears the cached device token prefs, ends the session, then opens the login screen in a new
     * task; the null check refills the context should it be missing.
     */
    private void logout() {
        //删除设备token缓存实体
        PrefsHelper.clearPrefs(context, "device_token_info");
        UserSession.getInstance().logout();
        if (context == null)
            context = CustomApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, WxLoginAct.class);
        // 从Activity以外的context去构造intent，必须增加一个flag : FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onError(Throwable e) {
        String errorMsg = e.getMessage();
        Logger.log(" ---> " + errorMsg);
        // An error with a non-null message shows the generic network error string; a null message
        // shows no toast.
        if (errorMsg != null) {
            showToast(context.getResources().getString(R.string.error_network));
        }
        setLoading(true);
    }

    /**
     * Called with false when the stream completes.
     */
    public abstract void setLoading(boolean loading);

    /**
     * Receives only results that passed every check in onNext that applies to their type.
     */
    public abstract void onSuccess(T data);

    @Override
    public void onNext(T t) {
        // Each failing check returns without calling onSuccess.
        if (t instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) t;
            // ret 1 is success and falls through to onSuccess.
            if (httpResult.ret != 1) {
                // These two codes log out instead of showing a message; e.g. ret 0 shows an error
                // toast, ret -99 logs out.
                if (httpResult.ret == 200 || httpResult.ret == -99) {
                    logout();
                    return;
                }
                // A non-empty data field is read as Base64 DES-encrypted JSON whose message entry
                // is shown. If that JSON has no message key, get returns null and no toast
                // appears.
                if (httpResult.data != null && !TextUtils.isEmpty(httpResult.data.toString())) {
                    String errorMsg = httpResult.data.toString();
                    try {
                        Map<String, String> values = JsonUtil.parseToMap(DesUtil.decryptBase64(errorMsg));
                        Logger.log("ErrorMsg: " + DesUtil.decryptBase64(errorMsg));
                        showToast(values.get("message"));
                    } catch (Exception e) {
                        Logger.log("SimpleSubscriber Exception: " + e.toString());
                        showToast(httpResult.msg);
                        return;
                    }
                    return;
                } else {
                    showToast(httpResult.msg);
                    return;
                }
            }
        }
        if (t instanceof HttpRes) {
            HttpRes httpResult = (HttpRes) t;
            // rspType 0 is success; 2001 logs out and any other code shows rspDesc.
            if (httpResult.header.rspType != 0) {
                if (httpResult.header.rspType == 2001) {
                    logout();
                    return;
                }
                showToast(httpResult.header.rspDesc);
                return;
            }
        }

        if (t instanceof ErrorCodeResult) {
            ErrorCodeResult httpResult = (ErrorCodeResult) t;
            // Only errorCode "0000" passes; TextUtils.equals also treats a null errorCode as a
            // failure.
            if (!TextUtils.equals("0000", httpResult.errorCode)) {
                showToast(httpResult.errormsg);
                return;
            }
        }

        // Reached for passing results and for any value that is none of the three checked types.
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        setLoading(false);
    }
}
