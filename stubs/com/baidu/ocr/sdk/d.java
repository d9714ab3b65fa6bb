// Stand-in for the Baidu OCR SDK's OnResultListener (com.baidu.ocr.sdk): a(T) = onResult,
// a(OCRError) = onError.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface d<T> {
    void a(T result);

    void a(OCRError error);
}
