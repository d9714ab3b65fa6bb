/*
 * Subscriber that picks the next step of the info-auth screen after a successful call. With no ID
 * card info it submits; with a verifyFlag of "0" or "3" it opens IdCardOCRAct and closes this
 * screen.
 */
package com.altator.mall.act.setting;

import android.text.TextUtils;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class InfoAuthStatusCallback extends ApiSubscriber {

    private final InfoAuthAct activity;

    InfoAuthStatusCallback(InfoAuthAct activity) {
        this.activity = activity;
    }

    public void checkStatus(Void data) {
        if(activity.idCardInfo == null) {
            activity.submit();
        } else {
            // TextUtils.equals accepts a null verifyFlag, which matches neither value; any other
            // flag leaves the screen open and does nothing.
            if(TextUtils.equals(activity.idCardInfo.verifyFlag, "0") ||
                    TextUtils.equals(activity.idCardInfo.verifyFlag, "3")) {
                activity.startAct(IdCardOCRAct.class);
                activity.finish();
            }
        }
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        checkStatus((Void) t);
    }
}
