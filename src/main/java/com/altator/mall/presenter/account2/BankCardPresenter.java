/*
 * Drives two bank-card requests as RxJava chains that start from MapObservables.emptyMap().
 * loadBankCards turns the emitted map into JSON with BankCardMapFunc, posts it through
 * BankCardListRequestFunc and hands the list to BankCardListSubscriber. addBankCard serializes the
 * caller's params through BankCardParamsFunc instead, posts them through BankCardSaveRequestFunc
 * and reports to BankCardSubscriber. Both chains stop when the host emits DESTROY.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.BankCardView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

public class BankCardPresenter extends BasePresenter<BankCardView, RxAppCompatActivity> {

    // region 构造器
    public BankCardPresenter(BankCardView view, RxAppCompatActivity host) {
        super(view, host);
    }
    // endregion

    public void loadBankCards() {
        MapObservables.emptyMap()
                // 设置请求参数
                .map(new BankCardMapFunc(this))
                // 请求网络数据, 下载(解析)数据
                .flatMap(new BankCardListRequestFunc(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new BankCardListSubscriber(this));
    }

    /**
     * The params map is captured by reference and serialized only when the chain runs, so changing
     * it after this call can alter what is sent.
     */
    public void addBankCard(Map<String, Object> params) {
        MapObservables.emptyMap()
                // 设置保存银行卡请求参数
                .map(new BankCardParamsFunc(this, params))
                // 保存新增的银行卡信息
                .flatMap(new BankCardSaveRequestFunc(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new BankCardSubscriber(this));
    }
}
