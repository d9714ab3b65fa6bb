package com.altator.mall.act.setting;

import rx.Observable;
import rx.Subscriber;

/**
 * Stores the subscriber so the activity can push values into bankTypeSubscription later. Each new
 * subscription replaces the previous one.
 */
class AddBankInfoOnSubscribe implements Observable.OnSubscribe<Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoOnSubscribe(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    activity.bankTypeSubscription = subscriber;
  }
}
