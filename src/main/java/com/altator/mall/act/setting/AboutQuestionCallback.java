package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.UnsafeSubscriber;

/**
 * Calls AboutAct.openQuestion for each event. The Void value is ignored.
 */
class AboutQuestionCallback extends UnsafeSubscriber<Void> {

    private final AboutAct activity;

    AboutQuestionCallback(AboutAct activity) {
        this.activity = activity;
    }

    @Override public void handleResult(Void aVoid) {
        activity.openQuestion();
    }
}
