/*
 * Receives a request's outcome: either the response text or the Throwable that ended it.
 */
package com.baidu.ocr.sdk.network;

public interface ResponseCallback {
    void onResult(String response);

    void onResult(Throwable throwable);
}
