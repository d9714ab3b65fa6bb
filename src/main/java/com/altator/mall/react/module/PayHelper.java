/*
 * Starts payments for JavaScript. pay saves both callbacks in static fields for PayCallback,
 * parses the infos JSON into PayInfo with Gson, calls q.a with two strings, then dispatches on
 * channel. Channel 1 goes to payWeChat, which requires both BCPay checks to pass. Channel 2 goes
 * to payAli, which first replaces punctuation in the title. startPay copies PayInfo into an l and
 * passes it, with the shared handler, to BCPay. A second pay call before the first finishes
 * overwrites the stored callbacks.
 */
package com.altator.mall.react.module;

import android.app.Activity;

import cn.beecloud.BCPay;
import cn.beecloud.entity.BCReqParams;
import cn.beecloud.l;
import cn.beecloud.q;

import com.facebook.react.bridge.Callback;
import com.altator.mall.R;
import com.altator.mall.model.PayInfo;
import com.altator.mall.util.GsonHelper;
import com.altator.mall.util.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayHelper {
    public static Callback cancelCallback;
    public static Callback successCallback;
    /**
     * Created on the first pay call and reused by every later one.
     */
    private static PayCallback callbackHandler;

    public static void pay(Activity activity, int channel, String infos, Callback  successCallback, Callback cancelCallback) {
        if (callbackHandler == null) {
            callbackHandler = new PayCallback();
        }

        // These must be set before the SDK call, because PayCallback reads these statics and not
        // the parameters.
        PayHelper.successCallback = successCallback;
        PayHelper.cancelCallback = cancelCallback;
        PayInfo payInfo = GsonHelper.getInstance().fromJson(infos, PayInfo.class);
        q.a("YOUR_BEECLOUD_APP_ID", "YOUR_BEECLOUD_APP_SECRET");

        // Any channel other than 1 or 2 starts nothing, and neither callback is ever invoked.
        switch (channel) {
            case 1: {
                PayHelper.payWeChat(activity, payInfo);
                break;
            }
            case 2: {
                PayHelper.payAli(activity, payInfo);
            }
        }
    }

    private static void payAli(Activity activity, PayInfo payInfo) {
        // Matches ASCII and full-width punctuation; each match becomes "-". For example "A&B（1）"
        // becomes "A-B-1-".
        Pattern p = Pattern.compile("[~!@#$%^&*()+=|{}':;',\\\\[\\\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        // The title must not be null, because Pattern.matcher(null) throws NullPointerException.
        // The cleaned title is written back into the same PayInfo object.
        Matcher m = p.matcher(payInfo.title);
        payInfo.title = m.replaceAll("-");
        startPay(activity, payInfo, BCReqParams.BCChannelTypes.ALI_APP);
    }

    private static void startPay(Activity activity, PayInfo payInfo, BCReqParams.BCChannelTypes channel) {
        l payParams = new l();
        payParams.a = channel;
        payParams.b = payInfo.title;
        payParams.c = payInfo.amount;
        payParams.d = payInfo.orderNum;
        payParams.f = payInfo.billTimeout;
        payParams.k = payInfo.optional;
        BCPay.a(activity).a(payParams, callbackHandler);
    }

    private static void payWeChat(final Activity activity, final PayInfo payInfo) {
        // If either check fails, a toast is shown and no JS callback is invoked.
        if (BCPay.b() && BCPay.a()) {
            startPay(activity, payInfo, BCReqParams.BCChannelTypes.WX_APP);
        } else {
            ToastHelper.show(activity, R.string.wechat_client_inavailable, true);
        }
    }

}
