/*
 * Presenter for the withdraw screen, which loads the bank card list and submits a withdrawal. Both
 * chains are bound to the host activity's DESTROY event and use the shared schedulers, and each
 * ends in a subscriber that reports to the view. In submitWithdraw the empty map only starts the
 * chain: WithdrawSignFunc serializes the caller's params and WithdrawRequestFunc posts the JSON.
 */
package com.altator.mall.presenter.withdraw;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import com.altator.mall.api.UserApi;
import com.altator.mall.callback.withdraw.WithdrawView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;

public class WithdrawPresenter extends BasePresenter<WithdrawView, RxAppCompatActivity> {


    public WithdrawPresenter(WithdrawView withdrawView, RxAppCompatActivity rxAppCompatActivity) {
        super(withdrawView, rxAppCompatActivity);
    }

    /**
     * 刷新银行卡列表
     */
    public void loadBankCards() {
        // The empty map means the list request carries no parameters.
        ApiClientCache.create(UserApi.class).getBankCardList(new HashMap<>())
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BankCardListSubscriber(this));
    }


    public void submitWithdraw(Map<String, Object> params) {
        MapObservables.emptyMap().map(new WithdrawSignFunc(this, params)).flatMap(new WithdrawRequestFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WithdrawSubscriber(this));
    }

}
