package com.altator.mall.config;

/**
 * Picks the API base address from the environment code.
 */
public class ServerUrls {

    //当前使用的环境：2 开发，3 测试，4 预发布，其他为正式地址
    public static int environment = 5;

    /**
     * Synchronized on the class. For example, environment 3 returns the test address.
     */
    public static synchronized String getBaseUrl(){
        // The system property mall.api.url, when set, is the address (e.g. the local server stand-in).
        String setting = System.getProperty("mall.api.url");
        if (setting != null) {
            return setting;
        }

        String url = "https://openapi.mall.store.example/";
        if (environment == 2) {
            url = "https://openapi.dev.store.example/";
        } else if (environment == 3) {
            url = "https://openapi.test.store.example/";
        } else if (environment == 4) {
            url = "https://openapi.staging.store.example/";
        } else if (environment == 5) {
            url = "https://openapi.mall.store.example/";
        }
        return url;
    }
}
