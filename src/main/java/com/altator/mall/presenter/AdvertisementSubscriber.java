/*
 * Terminal subscriber for loadAdvertisement: onSuccess casts the result to
 * HttpResult<Advertisement> and hands it to onAdvertisement, which takes no action, so the visible
 * effect of the chain is the preference write done by AdSaveAction.
 */
package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpResult;

class AdvertisementSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    AdvertisementSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onAdvertisement(HttpResult<Advertisement> response) {

    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        HttpResult<Advertisement> response = (HttpResult<Advertisement>) object;
        onAdvertisement(response);
    }
}
