package com.altator.mall.act.setting;

import rx.Observable;
import rx.Subscriber;

/**
 * Stores the subscriber in regionSubscriber. AddBankInfoRegionListener later pushes true into it.
 */
class AddBankInfoRegionOnSubscribe implements Observable.OnSubscribe<Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoRegionOnSubscribe(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    activity.regionSubscriber = subscriber;
  }
}
