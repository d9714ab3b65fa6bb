/*
 * Closes the device-token chain without updating the view: setLoading and onResponse take no
 * action, so the chain's work lies upstream in ServiceCallMapper and DeviceTokenSaver.
 */
package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.ErrorCodeResult;

/**
 * Ends registerDeviceToken; the response is cast to ErrorCodeResult and otherwise ignored.
 */
class ResponseSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    ResponseSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onResponse(ErrorCodeResult response) {

    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        ErrorCodeResult response = (ErrorCodeResult)object;
        onResponse(response);
    }
}
