/*
 * Subscriber that, on success, selects the first feedback type by setting FeedbackAct.feedbackType
 * to 0 and redrawing the type view.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class FeedbackTypeCallback extends ApiSubscriber {

    private final FeedbackAct activity;

    FeedbackTypeCallback(FeedbackAct activity) {
        this.activity = activity;
    }

    public void onFirstTypeSelected(Void data) {
        // The field changes before updateTypeView runs, so anything that call reads from
        // feedbackType is already the new value.
        activity.feedbackType = 0;
        activity.updateTypeView();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        onFirstTypeSelected((Void) t);
    }
}
