/*
 * Closes the OpenZMall screen when its request succeeds. The success value is cast to Void and not
 * used, and loading changes are ignored.
 */
package com.altator.mall.act;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class OpenZMallFinishSubscriber extends ApiSubscriber {

    final OpenZMallAct openZMall;

    OpenZMallFinishSubscriber(OpenZMallAct openZMall) {
        this.openZMall = openZMall;
    }

    public void onSuccess(Void data) {
        openZMall.finish();
    }

    @Override
    public void setLoading(boolean loading) {
        // ignore
    }

    @Override
    public void onSuccess(Object data) {
        onSuccess((Void) data);
    }
}
