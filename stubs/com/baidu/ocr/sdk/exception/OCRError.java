// Stand-in for the Baidu OCR SDK's OCRError (com.baidu.ocr.sdk.exception): a = getErrorCode.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** No access token: the SDK was not initialised (or was released). */
    public static final int ACCESS_TOKEN_ERROR = 110;
    /** The request did not get an answer. */
    public static final int NETWORK_ERROR = 283504;
    /** The answer could not be read. */
    public static final int PARSE_ERROR = 283505;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int a() {
        return errorCode;
    }
}
