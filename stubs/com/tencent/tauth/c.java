// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth): hands the share to the QQ app as a
// plain send intent; without QQ installed nothing is shared.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class c {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    final String appId;

    c(String appId) {
        this.appId = appId;
    }

    /** createInstance. */
    public static c a(String appId, Context context) {
        return new c(appId);
    }

    /** shareToQQ: title, summary, targetUrl and imageUrl of the bundle. */
    public void a(Activity activity, Bundle params, b_2 listener) {
        share(activity, params);
    }

    /** shareToQzone: the same keys, imageUrl as a list. */
    public void b(Activity activity, Bundle params, b_2 listener) {
        share(activity, params);
    }

    private void share(Activity activity, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        intent.putExtra(Intent.EXTRA_TEXT, params.getString("summary") + " " + params.getString("targetUrl"));
        intent.putExtra("appId", appId);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
