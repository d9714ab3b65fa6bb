// Stand-in for BeeCloud's BCPay (cn.beecloud). No payment service is reached: every payment
// answers CANCEL (unpaid), unless a test sets another answer through setTestResult.
package cn.beecloud;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.beecloud.entity.d;

public class BCPay {
    private static BCPay instance;
    private static String testResult = "CANCEL";
    private static Context context;

    /** getInstance. */
    public static synchronized BCPay a(Activity activity) {
        context = activity.getApplicationContext();
        if (instance == null) {
            instance = new BCPay();
        }
        return instance;
    }

    /** For tests only: the answer that later payments give ("SUCCESS", "CANCEL", "FAIL"...). */
    public static void setTestResult(String result) {
        testResult = result;
    }

    /** isWXAppInstalledAndSupported; false before getInstance gave a context. */
    public static boolean a() {
        return wxApi() != null && wxApi().isWXAppInstalled();
    }

    /** isWXPaySupported. */
    public static boolean b() {
        return a() && wxApi().getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    private static IWXAPI wxApi() {
        return context == null ? null : WXAPIFactory.createWXAPI(context, null);
    }

    /** reqPaymentAsync: answers the callback at once. */
    public void a(l params, cn.beecloud.a.a_2 callback) {
        callback.a(new d(testResult));
    }
}
