/*
 * Subscriber that, on success, selects the third feedback type by setting FeedbackAct.feedbackType
 * to 2 and redrawing the type view.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class FeedbackTypeCallbackThree extends ApiSubscriber {

    private final FeedbackAct activity;

    FeedbackTypeCallbackThree(FeedbackAct activity) {
        this.activity = activity;
    }

    public void onThirdTypeSelected(Void data) {
        // The field changes before updateTypeView runs, so anything that call reads from
        // feedbackType is already the new value.
        activity.feedbackType = 2;
        activity.updateTypeView();
    }

    @Override public void setLoading(boolean pull2Load) {

    }

    @Override public void onSuccess(Object t) {
        onThirdTypeSelected((Void) t);
    }
}
