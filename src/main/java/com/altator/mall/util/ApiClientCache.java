/*
 * Hands out Retrofit service proxies while keeping one Retrofit instance per base URL, built on
 * first use. Each instance uses an OkHttp client with SessionInterceptor, a Gson converter and an
 * RxJava call adapter. clearClients empties the cache, so later calls build fresh instances.
 */
package com.altator.mall.util;

import java.util.HashMap;
import java.util.Map;

import com.altator.mall.config.ServerUrls;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

public class ApiClientCache {

    /**
     * Keyed by the exact base URL string, and touched only inside the synchronized static methods.
     */
    private static Map<String, Retrofit> clients = new HashMap<>();

    public static synchronized <T> T create(Class<T> service, String... baseUrls) {
        String baseUrl = ServerUrls.getBaseUrl();
        // Only the first vararg counts; with none, ServerUrls supplies the default.
        if (baseUrls.length > 0) {
            baseUrl = baseUrls[0];
        }
        Retrofit client = clients.get(baseUrl);
        if (client == null) {
            client = buildClient(baseUrl);
            clients.put(baseUrl, client);
        }
        return client.create(service);
    }

    private static Retrofit buildClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SessionInterceptor());
        // 完成 OkHttpClient
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofit = new Retrofit.Builder();
        return retrofit
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient).build();
    }

    public static synchronized void clearClients() {
        clients.clear();
    }
}
