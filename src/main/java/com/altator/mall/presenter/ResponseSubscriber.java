package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpRes2;

/**
 * Ends registerDeviceToken; the response is cast to HttpRes2 and otherwise ignored.
 */
class ResponseSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    ResponseSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onResponse(HttpRes2 response) {

    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        HttpRes2 response = (HttpRes2)object;
        onResponse(response);
    }
}
