package com.altator.mall.util;

import java.io.IOException;

import com.altator.mall.user.UserSession;

import okhttp3.ae;
import okhttp3.af;
import okhttp3.aq;
import okhttp3.aw;

/**
 * Adds the current user's session id as a "sessionId" header on each request.
 */
final class SessionInterceptor implements ae {

    @Override
    public aw intercept(af chain) throws IOException {
        // Read per request, so a login or logout takes effect on the next call.
        String sessionId = UserSession.getInstance().getUser().sessionId;
        // A missing session is sent as an empty header value rather than dropped.
        if (sessionId == null) {
            sessionId = "";
        }
        // Only whether a session exists is logged, never its value.
        Logger.log(" ---> " + (sessionId.isEmpty() ? "" : "***"));

        aq request = chain.a();
        return chain.a(request
                .f()
                .b("sessionId", sessionId)
                .a(request.b(), request.d())
                .a(request.a())
                .c());
    }
}
