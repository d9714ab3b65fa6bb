/*
 * Rx mapping step that turns a map of edited fields into a JSON string with JsonUtil; its String
 * output matches the input type of EditTextRequestFunc.
 */
package com.altator.mall.act.setting;

import java.util.Map;

import com.altator.mall.util.JsonUtil;

import rx.functions.Func1;

class EditTextMapToJsonFunc implements Func1<Map<String, Object>, String> {

    private final EditTextAct activity;

    EditTextMapToJsonFunc(EditTextAct activity) {
        this.activity = activity;
    }

    @Override public String call(Map<String, Object> map) {
        return JsonUtil.toJson(map);
    }
}
