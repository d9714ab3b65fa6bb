/*
 * Loads and saves a user's ID card details for an IdCardVerifyView screen. Both methods start from
 * an empty map, derive the next value and make a UserApi call via flatMap. The call is bound to
 * the activity until DESTROY, and a subscriber updates the view with the reply.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.callback.form.IdCardVerifyView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

public class IdCardPresenter extends BasePresenter<IdCardVerifyView, RxAppCompatActivity> {

  public IdCardPresenter(IdCardVerifyView view, RxAppCompatActivity host) {
    super(view, host);
  }

  public void loadIdCard() {
    MapObservables.emptyMap()
        .map(new PassThroughMapFunc(this))
        .flatMap(new IdCardLoadFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new IdCardLoadSubscriber(this));
  }

  public void saveIdCard(Map<String, Object> info) {
    // JsonMapFunc serializes info, not the empty map flowing through the chain.
    MapObservables.emptyMap()
        .map(new JsonMapFunc(this, info))
        .flatMap(new IdCardSaveFunc(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new IdCardSaveSubscriber(this));
  }
}
