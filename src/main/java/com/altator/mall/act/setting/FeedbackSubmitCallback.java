/*
 * Subscriber that calls FeedbackAct.finishFeedback when a feedback submit succeeds; the success
 * value is cast to Void and not otherwise used.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class FeedbackSubmitCallback extends ApiSubscriber {

    private final FeedbackAct activity;

    FeedbackSubmitCallback(FeedbackAct activity) {
        this.activity = activity;
    }

    public void onSubmitted(Void data) {
        activity.finishFeedback();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        onSubmitted((Void) t);
    }
}
