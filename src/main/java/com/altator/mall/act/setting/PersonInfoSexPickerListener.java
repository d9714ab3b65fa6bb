/*
 * Item listener that maps a chosen picker index to a sex value, stores it on userInfo and saves it
 * with editType 0.
 */
package com.altator.mall.act.setting;

import java.util.HashMap;
import java.util.Map;

import com.altator.mall.listener.ItemListener;

class PersonInfoSexPickerListener implements ItemListener {

    private final PersonInfoAct activity;

    PersonInfoSexPickerListener(PersonInfoAct activity) {
        this.activity = activity;
    }

    @Override public void onItemChanged(int index) {
        // Only index 2 gives 0; every other index gives 1, so both index 1 and index 0 give 1.
        int sex = index - 1 == 1 ? 0 : 1;
        Map<String, Object> param = new HashMap<>();
        param.put("sex", sex);
        activity.userInfo.sex = sex;
        activity.editType = 0;
        activity.saveUser(param);
    }
}
