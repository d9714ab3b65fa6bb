/*
 * Picker listener for HandlerAddressAct that writes a chosen province, city and district into the
 * mCity field as one line.
 */
package com.altator.mall.act.setting;

import java.util.Date;

import com.altator.mall.listener.DataListener;
import com.altator.mall.util.StringConcat;

class HandlerAddressPickerListener implements DataListener {

    private final HandlerAddressAct activity;

    HandlerAddressPickerListener(HandlerAddressAct activity) {
        this.activity = activity;
    }

    @Override public void reportCounts(int page, int row, int total, int pageSize) {

    }

    @Override public void reportMessage(int what, String message) {

    }

    @Override public void reportDetail(int type, String province, String city, String district) {
        // The parts are joined with single spaces, so "P", "C" and "D" show as "P C D"; the type
        // argument is not used.
        activity.mCity.setText(StringConcat.concat(province, " ", city, " ", district));
    }

    @Override public void reportDate(int type, Date date) {

    }
}
