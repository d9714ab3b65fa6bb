/*
 * Handles the SEND_SMS permission result for sendMessage. When it is true it opens an SMS composer
 * addressed to mobiles with an empty body; when it is false it does nothing.
 */
package com.altator.mall.react;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.altator.mall.bus.subscriber.ApiSubscriber;

class SmsPermissionCallback  extends ApiSubscriber<Boolean>{
    SmsPermissionCallback(AsgRNTControlCenter asgRNTControlCenter, String mobiles, Activity activity) {
        this.center = asgRNTControlCenter;
        this.mobiles = mobiles;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean data) {
        if (data){
            // ACTION_SENDTO with an smsto: URI targets SMS apps. The mobiles string follows the
            // prefix as given, so "smsto:" plus "555" becomes "smsto:555".
            Uri uri = Uri.parse("smsto:"+mobiles);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "");
            activity.startActivity(intent);
        }
    }

    @Override
    public void setLoading(boolean loading) {
    }

    final AsgRNTControlCenter center;
    final String mobiles;
    final Activity activity;
}
