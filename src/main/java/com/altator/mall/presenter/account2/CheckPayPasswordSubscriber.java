/*
 * Receives the pay-password check result for CheckPayPasswordPresenter. onSuccess calls
 * onRefreshPage on the view. setLoading calls onLoadMore only when passed true and does nothing
 * for false.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.PagedView;
import com.altator.mall.model.HttpResult;

class CheckPayPasswordSubscriber extends ApiSubscriber<HttpResult> {
    final CheckPayPasswordPresenter presenter;


    CheckPayPasswordSubscriber(CheckPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            this.presenter.view.onLoadMore();
    }

    @Override
    public void onSuccess(HttpResult httpResult) {
        this.presenter.view.onRefreshPage();
    }
}
