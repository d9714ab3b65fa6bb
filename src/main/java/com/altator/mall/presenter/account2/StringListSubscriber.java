/*
 * Delivers the suggestion types that FeedbackPresenter loads. On success it passes the string list
 * in data to onTagsLoaded. Every setLoading call, whether true or false, hides the loading view.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;

import java.util.List;

class StringListSubscriber extends ApiSubscriber<HttpResult<List<String>>> {

    final FeedbackPresenter presenter;

    StringListSubscriber(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<List<String>> httpResult) {
        this.presenter.view.onTagsLoaded(httpResult.data);
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.hideLoading();
    }

}
