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
     * The picked province, city and region are stored locally. They are sent as province, city and
     * "area", so region goes out under a different key. editType 1 is set before saveUser.
     */
    @Override public void reportDetail(int type, String province, String city, String region) {
        activity.userInfo.province = province;
        activity.userInfo.city = city;
        activity.userInfo.region = region;

        activity.editType = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("province", province);
        param.put("city", city);
        param.put("area", region);
        activity.saveUser(param);
    }

    @Override public void reportDate(int type, Date date) {
    }
}
