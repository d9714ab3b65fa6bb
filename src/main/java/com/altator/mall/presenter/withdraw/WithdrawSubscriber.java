package com.altator.mall.presenter.withdraw;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Withdraw;
import com.altator.mall.react.module.WithdrawHelper;

/**
 * Delivers the withdraw reply to the view.
 */
class WithdrawSubscriber extends ApiSubscriber<HttpResult<Withdraw>> {
    final WithdrawPresenter presenter;
    private boolean delivered;

    WithdrawSubscriber(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(HttpResult<Withdraw> httpResult) {
        delivered = true;
        this.presenter.view.onWithdrawLoaded(httpResult.data);
    }

    @Override
    public void setLoading(boolean loading) {
        this.presenter.view.hideLoading();
        // A transport error (true) or a reply the server refused (never delivered) fails the
        // withdrawal, while the static WithdrawHelper.failCallback is set. The null check avoids a
        // crash when no callback is registered.
        if (loading || !delivered) {
            if (WithdrawHelper.failCallback != null) {
                WithdrawHelper.failCallback.invoke();
            }
        }
    }

}
