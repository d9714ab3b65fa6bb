/*
 * Ends checkVersion by passing response.data to view.onVersionLoaded; HasUpdateFunc upstream lets
 * through only data with a non-null url, so the view sees only versions carrying a URL.
 */
package com.altator.mall.presenter;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Version;

class VersionSubscriber extends ApiSubscriber {

    final HomePresenter presenter;

    VersionSubscriber(HomePresenter host) {
        this.presenter = host;
    }

    public void onVersion(HttpResult<Version> response) {
        presenter.view.onVersionLoaded(response.data);
    }

    @Override
    public void setLoading(boolean complete) {

    }

    @Override
    public void onSuccess(Object object) {
        onVersion((HttpResult<Version>)object);
    }
}
