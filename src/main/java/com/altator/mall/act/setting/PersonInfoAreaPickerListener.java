package com.altator.mall.act.setting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.altator.mall.listener.DataListener;

class PersonInfoAreaPickerListener implements DataListener {

    private final PersonInfoAct activity;

    PersonInfoAreaPickerListener(PersonInfoAct activity) {
        this.activity = activity;
    }

    @Override public void reportCounts(int page, int row, int total, int pageSize) {
    }

    @Override public void reportMessage(int what, String message) {
    }

    /**
     * m1, m2 and m3 fill province, city and region locally. They are sent as province, city and
     * "area", so region goes out under a different key. editType 1 is set before saveUser.
     */
    @Override public void reportDetail(int type, String m1, String m2, String m3) {
        activity.userInfo.province = m1;
        activity.userInfo.city = m2;
        activity.userInfo.region = m3;

        activity.editType = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("province", m1);
        param.put("city", m2);
        param.put("area", m3);
        activity.saveUser(param);
    }

    @Override public void reportDate(int type, Date date) {
    }
}
