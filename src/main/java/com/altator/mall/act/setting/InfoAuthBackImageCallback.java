/*
 * Closes InfoAuthAct when its source reports success. The value is cast to Void and unused, and
 * loading changes are ignored.
 */
package com.altator.mall.act.setting;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class InfoAuthBackImageCallback extends ApiSubscriber {

    private final InfoAuthAct activity;

    InfoAuthBackImageCallback(InfoAuthAct activity) {
        this.activity = activity;
    }

    /**
     * Any success event closes the screen.
     */
    public void finishActivity(Void data) {
        activity.finish();
    }

    @Override public void setLoading(boolean pull2Load) {
    }

    @Override public void onSuccess(Object t) {
        // The cast passes only for null; any other object throws ClassCastException before finish
        // runs.
        finishActivity((Void) t);
    }
}
