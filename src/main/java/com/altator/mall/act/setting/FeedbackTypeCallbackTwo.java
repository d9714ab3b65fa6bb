/*
 * Subscriber that, on success, selects the second feedback type by setting
 * FeedbackAct.feedbackType to 1 and redrawing the type view.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class FeedbackTypeCallbackTwo extends ApiSubscriber {

    private final FeedbackAct activity;

    FeedbackTypeCallbackTwo(FeedbackAct activity) {
        this.activity = activity;
    }

    public void onSecondTypeSelected(Void data) {
        // The field changes before updateTypeView runs, so anything that call reads from
        // feedbackType is already the new value.
        activity.feedbackType = 1;
        activity.updateTypeView();
    }

    @Override public void setLoading(boolean pull2Load) {

    }

    @Override public void onSuccess(Object t) {
        onSecondTypeSelected((Void) t);
    }
}
