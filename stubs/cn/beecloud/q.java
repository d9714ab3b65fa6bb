// Stand-in for BeeCloud's BeeCloud class (cn.beecloud): keeps the app id and secret.
package cn.beecloud;

public class q {
    static String appId;
    static String appSecret;

    /** setAppIdAndSecret. */
    public static void a(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
