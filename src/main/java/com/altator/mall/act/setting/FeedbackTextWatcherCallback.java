/*
 * Subscriber that shows the length of each text it receives in FeedbackAct's counter view.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class FeedbackTextWatcherCallback extends ApiSubscriber {

    final FeedbackAct activity;

    FeedbackTextWatcherCallback(FeedbackAct activity) {
        this.activity = activity;
    }

    public void updateCount(CharSequence t) {
        // String.valueOf matters because TextView.setText(int) would treat the count as a resource
        // id; "hello" shows "5", and a null value throws at toString.
        activity.mEdNumber.setText(String.valueOf(t.toString().length()));
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        updateCount((CharSequence) t);
    }
}
