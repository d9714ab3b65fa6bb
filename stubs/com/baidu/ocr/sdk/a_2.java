// Stand-in for the Baidu OCR SDK's OCR facade (com.baidu.ocr.sdk). Recognition posts the image
// through the SDK's own network classes to the OCR endpoint of the API server stand-in
// (ServerUrls.getBaseUrl() + "ocr/recognize"), which answers the fields it reads from the image.
// There is no token service: init hands out a token of its own, and recognising without one fails.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.altator.mall.config.ServerUrls;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.b_2;
import com.baidu.ocr.sdk.model.c;
import com.baidu.ocr.sdk.network.HttpRequest;
import com.baidu.ocr.sdk.network.HttpRequestTask;
import com.baidu.ocr.sdk.network.RequestBuilder;
import com.baidu.ocr.sdk.network.ResponseCallback;
import com.baidu.ocr.sdk.network.ResponseParser;
import com.baidu.ocr.sdk.parser.ResultParsers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class a_2 {
    private static a_2 instance;
    private volatile String accessToken;

    /** getInstance. */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** initAccessTokenWithAkSk. */
    public void a(d<com.baidu.ocr.sdk.model.a_2> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            listener.a(new OCRError(OCRError.ACCESS_TOKEN_ERROR, "ak and sk are needed"));
            return;
        }
        // Any non-empty ak and sk succeed here, and the token is a random UUID made locally. The
        // real SDK obtains its access token from Baidu's authorization service and can fail there.
        accessToken = UUID.randomUUID().toString();
        listener.a(new com.baidu.ocr.sdk.model.a_2(accessToken));
    }

    /** release. */
    public void b() {
        accessToken = null;
    }

    /** recognizeBankCard. */
    public void a(b_2 params, d<BankCardResult> listener) {
        Map<String, String> form = new HashMap<>();
        form.put("type", "bankcard");
        recognize(form, params.getImageFile(), ResultParsers.BANK_CARD, listener);
    }

    /** recognizeIDCard. */
    public void a(c params, d<com.baidu.ocr.sdk.model.d> listener) {
        Map<String, String> form = new HashMap<>();
        form.put("type", "idcard");
        form.put("id_card_side", params.getIdCardSide());
        form.put("detect_direction", String.valueOf(params.isDetectDirection()));
        recognize(form, params.getImageFile(), ResultParsers.ID_CARD, listener);
    }

    /** Answers on the request's own thread. */
    private <T> void recognize(Map<String, String> form, File image, final ResponseParser<T> parser,
                               final d<T> listener) {
        String token = accessToken;
        if (token == null) {
            listener.a(new OCRError(OCRError.ACCESS_TOKEN_ERROR, "not initialised"));
            return;
        }
        RequestBuilder body = new RequestBuilder();
        body.addParams(form);
        Map<String, File> files = new HashMap<>();
        files.put("image", image);
        body.addFiles(files);
        HttpRequest request = new HttpRequest(ServerUrls.getBaseUrl() + "ocr/recognize", body);
        request.addParam("access_token", token);
        request.parseUrl();
        new HttpRequestTask(request).execute(new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    listener.a(parser.parse(response));
                } catch (OCRError e) {
                    listener.a(e);
                }
            }

            @Override
            public void onResult(Throwable throwable) {
                listener.a(new OCRError(OCRError.NETWORK_ERROR, String.valueOf(throwable)));
            }
        });
    }
}
