/*
 * Fills the getVerifyCode request map in place, setting msgType to 20 and mobile to the dialog's
 * phone.
 */
package com.altator.mall.dialog;

import java.util.Map;

class ParamsFiller implements rx.functions.Action1<Map<String, Object>> {
    final  VerifyCodeDialog dialog;

    ParamsFiller(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Map<String, Object> map) {
        map.put("msgType", 20);
        map.put("mobile", dialog.phone);
    }
}
