// Stand-in for the Baidu wallet SDK's SafePay (com.baidu.android.pay), a native cipher. There is
// no key here: the text is only Base64-encoded.
package com.baidu.android.pay;

import android.util.Base64;

import java.nio.charset.Charset;

public class SafePay {
    private static final SafePay instance = new SafePay();

    public static SafePay getInstance() {
        return instance;
    }

    public String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
