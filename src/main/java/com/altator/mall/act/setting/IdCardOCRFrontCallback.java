/*
 * Adapts a subscriber to IdCardOCRAct: on success, the value is cast to Void and ignored, and the
 * activity opens its front camera. Loading changes are ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class IdCardOCRFrontCallback extends ApiSubscriber {

    private final IdCardOCRAct activity;

    IdCardOCRFrontCallback(IdCardOCRAct activity) {
        this.activity = activity;
    }

    /**
     * Any success event opens the front camera. The value is ignored.
     */
    public void onFrontSelected(Void data) {
        activity.openFrontCamera();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        // The cast passes only for null; any other object throws ClassCastException.
        onFrontSelected((Void) t);
    }
}
