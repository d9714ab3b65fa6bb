/*
 * Converts raw response text to a typed result, failing with OCRError.
 */
package com.baidu.ocr.sdk.network;

import com.baidu.ocr.sdk.exception.OCRError;

public interface ResponseParser<T> {
    T parse(String response) throws OCRError;
}
