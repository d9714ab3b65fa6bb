/*
 * Static entry points around the OCR SDK singleton. init registers the credentials, and release
 * shuts the engine down. Each recognize method wraps an image file in an SDK parameter object and
 * adds a callback that converts the reply for the caller's OcrListener.
 */
package com.melremex.ocr;

import android.content.Context;

import java.io.File;

public final class OcrClient {

    //关闭引擎
    public static void release(){
        com.baidu.ocr.sdk.a_2.a().b();
    }

    //初始化引擎
    public static void init(Context context) {
        // Passing the application context keeps the singleton from holding on to a caller's
        // activity.
        com.baidu.ocr.sdk.a_2.a().a(new SilentOcrCallback(), context.getApplicationContext(),
                "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    //识别银行卡
    public static void recognizeBankCard(String path, OcrListener listener){
        File file = new File(path);
        // A missing file returns at once, so the listener never gets a success or failure
        // callback.
        if (!file.exists()) {
            return;
        }
        com.baidu.ocr.sdk.model.b_2 params = new com.baidu.ocr.sdk.model.b_2();
        params.a(file);

        com.baidu.ocr.sdk.a_2.a().a(params, new BankCardResultCallback(listener));
    }

    //识别身份证
    public static void recognizeIdCard(String path,String type,OcrListener listener){
        com.baidu.ocr.sdk.model.c param = new com.baidu.ocr.sdk.model.c();
        File file = new File(path);
        param.a(file);
        param.a(type);
        param.a(true);
        com.baidu.ocr.sdk.a_2.a().a(param, new GeneralResultCallback(listener));
    }

}
