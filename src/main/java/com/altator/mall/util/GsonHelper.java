/*
 * Keeps one lazily created Gson behind a synchronized singleton; its conversion methods are
 * synchronized too, so calls through the helper run one at a time.
 */
package com.altator.mall.util;

import com.google.gson.Gson;

public class GsonHelper {

    private static GsonHelper instance;
    public Gson gson;

    private GsonHelper() {
        gson = new Gson();
    }

    public static synchronized GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }
    
    public synchronized <T> T fromJson(String json, Class<T> klass) {
        return gson.fromJson(json, klass);
    }

    public synchronized String toJson(Object src) {
        return gson.toJson(src);
    }
}
