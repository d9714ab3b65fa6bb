/*
 * Subscriber for saving one edited text. On success it passes the text given at construction, not
 * anything read from the response, to activity.notifyFinish.
 */
package com.altator.mall.act.setting;

import android.view.View;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

class EditTextSaveCallback extends ApiSubscriber {

    private final EditTextAct activity;
    private final String text;

    EditTextSaveCallback(EditTextAct activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void onSaved(HttpResult response) {
        activity.notifyFinish(text);
    }

    /**
     * Hides the loading view whatever pull2Load is; the null check skips this when the view is not
     * bound.
     */
    @Override public void setLoading(boolean pull2Load) {
        if(activity.mLoading != null) activity.mLoading.setVisibility(View.GONE);
    }

    @Override public void onSuccess(Object t) {
        onSaved((HttpResult) t);
    }
}
