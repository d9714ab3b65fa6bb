/*
 * Loads and saves receipt addresses with two RxJava chains that start at MapObservables.emptyMap()
 * and stop at the host's DESTROY event. loadAddresses adds userId and ref through
 * UserIdParamsAction, queries through AddressListRequestFunc and hands the list to
 * AddressListSubscriber. saveAddress fills the address map with SaveAddressParamsAction, posts it
 * through SaveAddressRequestFunc, and lets SaveAddressSubscriber mark and select the address.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.AddressView;
import com.altator.mall.model.Address;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ReceiptAddressPresenter extends BasePresenter<AddressView, RxAppCompatActivity> {

    public ReceiptAddressPresenter(AddressView view, RxAppCompatActivity host) {
        super(view, host);
    }

    public void loadAddresses() {
        MapObservables.emptyMap().doOnNext(new UserIdParamsAction(this))
                .flatMap(new AddressListRequestFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AddressListSubscriber(this));
    }

    /**
     * The same Address object goes to both the parameter action and the subscriber, so the
     * subscriber's change to it is visible to the caller.
     */
    public void saveAddress(Address address) {
        MapObservables.emptyMap()
                // 设置保存新收货地址参数
                .doOnNext(new SaveAddressParamsAction(this, address))
                // 网络请求
                .flatMap(new SaveAddressRequestFunc(this))
                // Activity生命周期绑定
                .compose(host.bindUntilEvent(
                        ActivityEvent.DESTROY))
                // 设置线程调度
                .compose(RxSchedulers.applySchedulers())
                // Rx订阅者
                .subscribe(new SaveAddressSubscriber(this, address));
    }
}
