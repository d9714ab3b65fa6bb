// Stand-in for the Baidu wallet SDK's ResUtils (com.baidu.wallet.core.utils): resources by name.
// The app's own resource of that name wins; otherwise the SDK's own value below is used (ids are
// made once per name).
package com.baidu.wallet.core.utils;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ResUtils {
    private static final Map<String, Integer> ids = new HashMap<>();
    private static final Map<String, String> strings = new HashMap<>();
    static {
        strings.put("ebpay_get_sms_error", "SMS code not received");
        strings.put("ebpay_operation_tip", "If it does not arrive, call customer service.");
        // 16 characters of label before the number, which PhoneDialSpan dials
        strings.put("ebpay_operation_tip_baidu_service_phonenum", "Service number: 4000000000");
    }

    private static int appRes(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static synchronized int getId(Context context, String name) {
        int id = appRes(context, name, "id");
        if (id != 0) {
            return id;
        }
        if (!ids.containsKey(name)) {
            ids.put(name, View.generateViewId());
        }
        return ids.get(name);
    }

    public static String getString(Context context, String name) {
        int id = appRes(context, name, "string");
        return id != 0 ? context.getString(id) : strings.get(name);
    }

    /** The link colour (ebpay_text_link_nomal) unless the app has the colour. */
    public static int getColor(Context context, String name) {
        int id = appRes(context, name, "color");
        return id != 0 ? context.getResources().getColor(id) : 0xFF3F7FD8;
    }
}
