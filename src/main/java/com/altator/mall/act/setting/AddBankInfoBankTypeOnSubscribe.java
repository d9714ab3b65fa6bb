package com.altator.mall.act.setting;

import rx.Observable;
import rx.Subscriber;

/**
 * Stores the subscriber so the activity can push values into bankTypeSubscriber later. Each new
 * subscription replaces the previous one.
 */
class AddBankInfoBankTypeOnSubscribe implements Observable.OnSubscribe<Boolean> {
  final AddBankInfoAct activity;

  AddBankInfoBankTypeOnSubscribe(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    activity.bankTypeSubscriber = subscriber;
  }
}
