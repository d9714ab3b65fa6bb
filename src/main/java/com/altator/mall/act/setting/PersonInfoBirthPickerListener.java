/*
 * Date picker listener for PersonInfoAct. It turns the chosen date into a yyyy-MM-dd string,
 * stores it on the local userInfo and sends it to saveUser under the key "birthday".
 */
package com.altator.mall.act.setting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.altator.mall.listener.DataListener;
import com.altator.mall.util.DateUtils;

class PersonInfoBirthPickerListener implements DataListener {

    private final PersonInfoAct activity;

    PersonInfoBirthPickerListener(PersonInfoAct activity) {
        this.activity = activity;
    }

    @Override public void reportCounts(int page, int row, int total, int pageSize) {
    }

    @Override public void reportMessage(int what, String message) {
    }

    @Override public void reportDetail(int type, String m1, String m2, String m3) {
    }

    @Override public void reportDate(int type, Date date) {
        // The pattern pads month and day to two digits each.
        String birth = DateUtils.formatDate(date, "yyyy-MM-dd");
        // userInfo changes before saveUser runs, so the local copy holds the new value whatever
        // the save result.
        activity.userInfo.birth = birth;
        Map<String, Object> param = new HashMap<>();
        param.put("birthday", birth);
        // editType 2 is set before saveUser, so that call runs with the birth-date edit marked.
        activity.editType = 2;
        activity.saveUser(param);
    }
}
