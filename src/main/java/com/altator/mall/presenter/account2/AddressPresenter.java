/*
 * Runs delete and save requests for shipping addresses on a SettingsView screen. Each starts from
 * an empty map and fills it in doOnNext, then turns it into an API call with flatMap. The call is
 * bound to the activity until DESTROY and given the shared schedulers, and a subscriber updates
 * the view with the reply.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.SettingsView;
import com.altator.mall.model.Address;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class AddressPresenter extends BasePresenter<SettingsView, RxAppCompatActivity> {

  public AddressPresenter(SettingsView view, RxAppCompatActivity host) {
    super(view, host);
  }

  public void deleteAddress(int addressId) {
    // 删除收货地址
    MapObservables.emptyMap()
        .doOnNext(new AddressIdParamsAction(this, addressId))
        .flatMap(new AddressDeleteFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AddressDeleteSubscriber(this));
  }

  /**
   * isNew selects saveAddress over updateAddress inside AddressSaveFunc; the request body is built
   * the same way either way.
   */
  public void saveAddress(Address address, boolean isNew) {
    MapObservables.emptyMap()
        .doOnNext(new AddressParamsAction(this, address))
        .flatMap(new AddressSaveFunc(this, isNew))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AddressSaveSubscriber(this));
  }
}
