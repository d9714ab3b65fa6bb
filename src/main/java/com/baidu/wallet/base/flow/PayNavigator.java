/*
 * Routes the payment and card-binding screens as a lazily created singleton. Each bind method
 * copies the caller's Intent extras and sets "bind_is_first". It then reuses or creates a
 * BindFastRequest, sets its bindType and writes it to RequestCache before starting the next
 * activity, so the request is cached first. The result methods end the "timePay" timer, log stat
 * events, store the result in PayDataCache and open PayResultActivity. The cancel methods complete
 * a pay listener and finish every BaseActivity.
 */
package com.baidu.wallet.base.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.paysdk.cache.PayDataCache;
import com.baidu.paysdk.datamodel.BindFastRequest;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.flow.PayCompleteListener;
import com.baidu.paysdk.flow.PayManager;
import com.baidu.paysdk.ui.BindCardNoActivity;
import com.baidu.paysdk.ui.OrderHomeActivity;
import com.baidu.paysdk.ui.PayResultActivity;
import com.baidu.paysdk.ui.PwdPayActivity;
import com.baidu.paysdk.ui.SelectBindCardActivity;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.base.stat.StatHelper;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.RequestCache;
import com.baidu.wallet.core.utils.DialogHelper;
import com.baidu.wallet.core.utils.LogUtil;

public final class PayNavigator {
    private static PayNavigator instance;
    private PayCompleteListener payController;
    /**
     * Set by startOrderHome and fired once by notifyOrderCallback, which then clears it; calling
     * startOrderHome again first replaces an unfired callback.
     */
    private OrderCallback orderCallback;

    public static PayNavigator getInstance() {
        if (instance == null) {
            instance = new PayNavigator();
        }
        return instance;
    }

    private PayNavigator() {
    }

    /**
     * Returns silently if either argument is null, leaving any earlier orderCallback in place.
     */
    public void startOrderHome(BaseActivity activity, OrderCallback callback) {
        if (activity != null && callback != null) {
            this.orderCallback = callback;
            Intent intent = new Intent(activity, OrderHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void startBindCard(Context context, Intent intent, boolean firstBind) {
        // A null intent, or an intent with no extras, falls back to an empty Bundle, so
        // "bind_is_first" can always be put.
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = new Bundle();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("bind_is_first", firstBind);
        // Reusing a cached request keeps fields set earlier in the flow; only bindType is
        // overwritten.
        BindFastRequest bindRequest = (BindFastRequest) RequestCache.getInstance().get("key_bind_card_request");
        if (bindRequest == null) {
            bindRequest = new BindFastRequest();
        }
        bindRequest.bindType = 0;
        RequestCache.getInstance().put(bindRequest.getCacheKey(), bindRequest);
        startActivityInContext(context,
                bundle, BindCardNoActivity.class);
        // The caller is finished only for a first bind and only when it is a BaseActivity; a plain
        // Context is left as is.
        if (firstBind && (context instanceof BaseActivity)) {
            ((BaseActivity) context).finishSelf();
        }
    }

    /**
     * Unlike startBindCard, this requires a non-null context and intent (otherwise it returns
     * silently), always marks the bind as first, and always finishes a BaseActivity caller.
     */
    public void startBindCardWithPayType(Context context, Intent intent) {
        if (context != null && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("bind_is_first", true);
            BindFastRequest bindRequest = (BindFastRequest) RequestCache.getInstance().get("key_bind_card_request");
            if (bindRequest == null) {
                bindRequest = new BindFastRequest();
            }
            // bindType becomes 6 when PayDataCache reports the binding is for a payment, and 2
            // otherwise.
            if (PayDataCache.getInstance().isBindCardForPay()) {
                bindRequest.bindType = 6;
            } else {
                bindRequest.bindType = 2;
            }
            RequestCache.getInstance().put(bindRequest.getCacheKey(), bindRequest);
            startActivityInContext(context, bundle, SelectBindCardActivity.class);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishSelf();
            }
        }
    }

    /**
     * Always starts from a fresh request carrying the given card, replacing any cached bind
     * request, and launches with no extras; context must be non-null.
     */
    public void startBindCardWithCard(Context context, CardData.BondCard card) {
        BindFastRequest bindRequest = new BindFastRequest();
        bindRequest.bindType = 2;
        bindRequest.bondCard = card;
        RequestCache.getInstance().put(bindRequest.getCacheKey(), bindRequest);
        context.startActivity(new Intent(context, BindCardNoActivity.class));
    }

    public void startPwdPay(BaseActivity activity, Intent intent) {
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = new Bundle();
        }
        // An intent without extras gives a null bundle, which startActivityFromBase accepts by
        // skipping putExtras. activity must be non-null because it is finished right after launch.
        startActivityFromBase(
                activity, bundle, PwdPayActivity.class);
        activity.finishSelf();
    }

    public void checkPwdThenStart(int decision, Context context, Intent intent) {
        // Wraps the decision so that the password check's outcome comes back through
        // NavigatorCallback to startBindCardList or startBindCard.
        PwdFlowManager.getInstance().startPwdCheck(context, new NavigatorCallback(this, decision, context, intent));
    }

    /**
     * Same steps as startBindCardWithPayType, except bindType is always 2.
     */
    public void startBindCardList(Context context, Intent intent) {
        if (context != null && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("bind_is_first", true);
            BindFastRequest bindRequest = (BindFastRequest) RequestCache.getInstance().get("key_bind_card_request");
            if (bindRequest == null) {
                bindRequest = new BindFastRequest();
            }
            bindRequest.bindType = 2;
            RequestCache.getInstance().put(bindRequest.getCacheKey(), bindRequest);
            startActivityInContext(
                    context, bundle, SelectBindCardActivity.class);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishSelf();
            }
        }
    }

    /**
     * Only startPwdPay uses this; it launches through BaseActivity.launchIntent rather than
     * Context.startActivity.
     */
    private void startActivityFromBase(BaseActivity activity, Bundle bundle, Class activityClass) {
        Intent intent = new Intent(activity,
                activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.launchIntent(intent);
    }

    private void startActivityInContext(Context context, Bundle bundle, Class activityClass) {
        Intent intent = new Intent(context,
                activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * When no PayRequest is cached, payId stays "" and the stat events carry an empty id. The
     * event name is "bindPaySuccess" if bindPay is true, else "onekeyPaySuccess".
     */
    public void showPaySuccess(BaseActivity activity, PayResultActivity.PayResultContent payResult, boolean bindPay) {
        String payId = "";
        PayRequest request = (PayRequest) RequestCache.getInstance().get("key_pay_request");
        if (request != null) {
            payId = request.payId;
        }
        StatHelper.onEventEnd(activity, "timePay", payId);
        LogUtil.trace();
        DialogHelper.dismiss(activity, 0);
        String eventName = bindPay
                ? "bindPaySuccess"
                : "onekeyPaySuccess";
        StatHelper.onEvent(activity, eventName, payId);
        if (payResult != null) {
            payResult.paySuccess = true;
        }
        // The result is stored before PayResultActivity launches, so the result screen's data is
        // in place; a null payResult is stored too, replacing earlier content.
        PayDataCache.getInstance().setPayResultContent(payResult);
        activity.launchActivity(PayResultActivity.class);
    }

    public void showPayFailure(BaseActivity activity, PayResultActivity.PayResultContent payResult, int code, Boolean payType) {
        String payId = "";
        String channelId = "";
        PayRequest request = (PayRequest) RequestCache.getInstance().get("key_pay_request");
        if (request != null) {
            payId = request.payId;
            channelId = request.channelId;
        }
        StatHelper.onEventEnd(activity, "timePay", payId);
        DialogHelper.dismiss(activity, 0);
        // A null payType skips both failure events, although the timer is still ended and the
        // result is still shown; true selects the bind names, false the onekey ones.
        if (payType != null) {
            String eventName;
            if (payType) {
                eventName = "bindPayFail";
            } else {
                eventName = "onekeyPayFail";
            }
            StatHelper.onEventValue(activity, eventName, code);
            String codeText = String.valueOf(code);
            String detailEventName;
            if (payType) {
                detailEventName = "bindPayFailDetail";
            } else {
                detailEventName = "onekeyPayFailDetail";
            }
            // The detail event combines the code as text with payId, channelId and client info;
            // for example, code 5 is sent as "5".
            StatHelper.onEvent(activity, detailEventName, StatHelper.buildEventDetail(codeText, payId, channelId, StatHelper.getClientInfo(activity)));
        }
        if (payResult != null) {
            payResult.paySuccess = false;
        }
        PayDataCache.getInstance().setPayResultContent(payResult);
        activity.launchActivity(PayResultActivity.class);
    }

    /**
     * Calls payController at most once, then clears it before finishing all BaseActivity
     * instances.
     */
    public void cancelPayTask() {
        if (this.payController != null) {
            this.payController.onComplete();
        }
        this.payController = null;
        BaseActivity.finishAllActivities();
    }

    /**
     * Drops PayManager's completion listener without calling it, unlike cancelPay.
     */
    public void clearPayState(String reason) {
        PayManager.getInstance().clearCompleteListener();
    }

    public void cancelPay() {
        // The listener is told of completion before it is cleared and before every activity
        // finishes.
        PayCompleteListener listener = PayManager.getInstance().getCompleteListener();
        if (listener != null) {
            listener.onComplete();
        }
        PayManager.getInstance().clearCompleteListener();
        BaseActivity.finishAllActivities();
    }

    public void notifyOrderCallback() {
        if (this.orderCallback != null) {
            this.orderCallback.onOrderDone();
            this.orderCallback = null;
        }
    }
}
