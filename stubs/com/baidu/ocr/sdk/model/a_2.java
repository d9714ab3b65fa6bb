// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk.model): a = getAccessToken.
package com.baidu.ocr.sdk.model;

public class a_2 {
    private final String accessToken;

    public a_2(String accessToken) {
        this.accessToken = accessToken;
    }

    public String a() {
        return accessToken;
    }
}
