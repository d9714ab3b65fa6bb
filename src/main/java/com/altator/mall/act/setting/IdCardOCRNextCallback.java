/*
 * Moves the ID card screen on to the info check when its event succeeds; loading state is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class IdCardOCRNextCallback extends ApiSubscriber {

    private final IdCardOCRAct activity;

    IdCardOCRNextCallback(IdCardOCRAct activity) {
        this.activity = activity;
    }

    public void onAuthSelected(Void data) {
        activity.goToInfoAuth();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    /**
     * The payload is only cast to Void and never used.
     */
    @Override public void onSuccess(Object t) {
        onAuthSelected((Void) t);
    }
}
