package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

class AboutFeedbackCallback extends UnsafeSubscriber<Void> {

    private final AboutAct activity;

    AboutFeedbackCallback(AboutAct activity) {
        this.activity = activity;
    }

    /**
     * Opens feedback on each event. The Void value is ignored.
     */
    @Override public void handleResult(Void aVoid) {
        activity.openFeedback();
    }
}
