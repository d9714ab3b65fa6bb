// Stand-in for the Baidu wallet SDK's RequestCache (com.baidu.wallet.core.beans): the requests of
// the flows under way, by key.
package com.baidu.wallet.core.beans;

import java.util.HashMap;
import java.util.Map;

public class RequestCache {
    private static final RequestCache instance = new RequestCache();
    private final Map<String, BaseRequest> requests = new HashMap<>();

    public static RequestCache getInstance() {
        return instance;
    }

    public synchronized BaseRequest get(String key) {
        return requests.get(key);
    }

    public synchronized void put(String key, BaseRequest request) {
        requests.put(key, request);
    }
}
