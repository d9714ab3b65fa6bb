package com.altator.mall.act.setting;

import com.altator.mall.listener.DataListener;
import com.altator.mall.util.StringConcat;

import java.util.Date;

/**
 * Of the DataListener callbacks, only reportDetail is handled. It fills the region field and
 * signals that a region is chosen.
 */
class AddBankInfoRegionListener implements DataListener {
  final AddBankInfoAct activity;

  AddBankInfoRegionListener(AddBankInfoAct activity) {
    this.activity = activity;
  }

  @Override public void reportCounts(int count, int count1, int count2, int count3) {

  }

  @Override public void reportMessage(int i, String s) {

  }

  @Override public void reportDetail(int i, String province, String city, String district) {
    // The parts are joined with single spaces, e.g. "X", "Y", "Z" gives "X Y Z".
    activity.mProCity.setText(
        StringConcat.concat(province, " ", city, " ", district));
    // regionSubscriber must already be set by a subscription before a detail report arrives, or
    // this call throws.
    activity.regionSubscriber.onNext(true);
  }

  @Override public void reportDate(int i, Date date) {

  }
}
