package com.altator.mall.util;

import java.util.HashMap;
import java.util.Map;

import com.altator.mall.config.ServerUrls;

import okhttp3.al;
import okhttp3.an;
import retrofit2.a.a.a_2;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.as;
import retrofit2.au;

/**
 * Keeps one built client per base URL, so services for the same host share one HTTP stack.
 */
public class ApiClientCache {

    private static Map<String, as> clients = new HashMap<>();

    /**
     * Only the first of baseUrls is used and any extras are ignored. With none given,
     * ServerUrls.getBaseUrl() is read on every call, so a changed value selects or builds a
     * different cache entry.
     */
    public static synchronized <T> T create(Class<T> service, String... baseUrls) {
        String baseUrl = ServerUrls.getBaseUrl();
        if (baseUrls.length > 0) {
            baseUrl = baseUrls[0];
        }
        as client = clients.get(baseUrl);
        // synchronized plus this check means a URL's client is built once even with concurrent
        // callers.
        if (client == null) {
            client = buildClient(baseUrl);
            clients.put(baseUrl, client);
        }
        return client.a(service);
    }

    private static as buildClient(String baseUrl) {
        an builder = new an();
        // Every client carries SessionInterceptor, so all requests get the sessionId header.
        builder.a(new SessionInterceptor());
        // 完成 OkHttpClient
        al okHttpClient = builder.b();
        au retrofit = new au();
        return retrofit
                .a(baseUrl)
                .a(a_2.a())
                .a(RxJavaCallAdapterFactory.a())
                .a(okHttpClient).a();
    }

    /**
     * The next create() for any URL builds a fresh client.
     */
    public static void clearClients() {
        clients.clear();
    }
}
