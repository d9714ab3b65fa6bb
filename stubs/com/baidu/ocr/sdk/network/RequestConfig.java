// Stand-in for the Baidu OCR SDK's RequestConfig (com.baidu.ocr.sdk.network): timeouts in ms.
package com.baidu.ocr.sdk.network;

public class RequestConfig {
    private static final RequestConfig instance = new RequestConfig();

    public static RequestConfig getInstance() {
        return instance;
    }

    public int getConnectTimeout() {
        return 10000;
    }

    public int getReadTimeout() {
        return 10000;
    }
}
