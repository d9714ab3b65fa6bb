/*
 * Reports a finished upload for ImageUploadPresenter. Any successful result, whatever it holds,
 * triggers the view's onUploadDone, and setLoading calls showLoading whatever flag it gets.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.UploadView;
import com.altator.mall.model.HttpResult;

class ProfileSubscriber extends ApiSubscriber {
    final ImageUploadPresenter presenter;

    @Override
    public void onSuccess(Object result) {
        onResult((HttpResult<?>) result);
    }

    ProfileSubscriber(ImageUploadPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(HttpResult<?> result) {
        presenter.view.onUploadDone();
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.view.showLoading();
    }
}
