/*
 * Opens the camera for the back of the ID card when its event succeeds; loading state is ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class IdCardOCRBackCallback extends ApiSubscriber {

    private final IdCardOCRAct activity;

    IdCardOCRBackCallback(IdCardOCRAct activity) {
        this.activity = activity;
    }

    public void onBackSelected(Void data) {
        activity.openBackCamera();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    /**
     * The payload is only cast to Void and never used.
     */
    @Override public void onSuccess(Object t) {
        onBackSelected((Void) t);
    }
}
