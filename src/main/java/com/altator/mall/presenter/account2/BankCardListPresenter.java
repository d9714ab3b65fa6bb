package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.BankCardListView;
import com.altator.mall.model.Pager;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Deletes a bank card by its id, and pages bank cards by a Pager giving both size and number.
 */
public class BankCardListPresenter extends BasePresenter<BankCardListView, RxAppCompatActivity> {

    // region 构造器
    public BankCardListPresenter(BankCardListView view, RxAppCompatActivity host) {
        super(view, host);
    }
    // endregion

    public void deleteBankCard(int cardId) {
        // Only the card id is handed to AddIdFunc.
        MapObservables.emptyMap()
                // 设置请求参数
                .map(new AddIdFunc(this, cardId))
                // 请求网络数据, 下载(解析)数据
                .flatMap(new BankCardDeleteFunc(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new BankCardDeleteSubscriber(this));
    }

    public void loadBankCardsByPager(Pager pager) {
        // Pager values go to getBankCardList as plain map parameters, not as a JSON body.
        MapObservables.emptyMap()
                // 设置页码
                .doOnNext(new PagerParamsAction(this, pager))
                // 请求网络数据, 下载(解析)数据
                .flatMap(new BankCardPageRequestFunc(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new BankCardPageSubscriber(this));
    }
}
