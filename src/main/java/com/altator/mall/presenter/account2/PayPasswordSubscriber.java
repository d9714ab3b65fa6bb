/*
 * Final subscriber of PayPasswordPresenter.addPayPassword. On success it reports to the
 * presenter's LoadView without reading the result's contents, and it ignores loading changes.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.callback.form.LoadView;
import com.altator.mall.model.HttpResult;

class PayPasswordSubscriber extends ApiSubscriber {
    //region field
    final PayPasswordPresenter presenter;
    //endregion

    //region 构造器
    PayPasswordSubscriber(PayPasswordPresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    @Override
    public void onSuccess(Object result) {
        onPayPasswordSet((HttpResult) result);
    }

    @Override
    public void setLoading(boolean loading) {
    }

    public void onPayPasswordSet(HttpResult result) {
        presenter.view.onRetry();
    }
}
