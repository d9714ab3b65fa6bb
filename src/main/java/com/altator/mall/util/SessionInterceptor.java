/*
 * OkHttp interceptor that adds the current user's sessionId header to every request and logs only
 * whether a session is present.
 */
package com.altator.mall.util;

import java.io.IOException;

import com.altator.mall.user.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String sessionId = UserSession.getInstance().getUser().sessionId;
        if (sessionId == null) {
            // OkHttp's addHeader needs a non-null value, so a missing session is sent as an empty
            // header.
            sessionId = "";
        }
        Logger.log(" ---> " + (sessionId.isEmpty() ? "" : "***"));

        Request request = chain.request();
        return chain.proceed(request
                .newBuilder()
                .addHeader("sessionId", sessionId)
                .method(request.method(), request.body())
                .url(request.url())
                .build());
    }
}
