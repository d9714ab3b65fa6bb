package com.altator.mall.dialog;

import java.util.Map;

/**
 * Fills the empty map that requestCode() starts from.
 */
class ParamsFiller implements rx.b.b_2<Map<String, Object>> {
    final  VerifyCodeDialog dialog;

    ParamsFiller(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Map<String, Object> map) {
        map.put("msgType", 20);
        map.put("mobile", dialog.phone);
    }
}
