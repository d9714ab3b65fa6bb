/*
 * Describes one POST for HttpRequestTask: a URL string, a RequestBuilder for the body, a map that
 * the task sends as request headers, and timeouts copied from RequestConfig at construction.
 * parseUrl must run before the task, because getUrl stays null until then and a malformed URL is
 * stored for getError instead of being thrown.
 */
package com.baidu.ocr.sdk.network;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private URL url;
    private String urlString;
    private RequestBuilder body;
    private Map<String, String> params;
    private Exception error;
    private int connectTimeout;
    private int readTimeout;

    public HttpRequest(String url, RequestBuilder bodyBuilder) {
        this.urlString = url;
        this.body = bodyBuilder;
        this.params = new HashMap<>();
        this.error = null;
        this.connectTimeout = RequestConfig.getInstance().getConnectTimeout();
        this.readTimeout = RequestConfig.getInstance().getReadTimeout();
    }

    public Exception getError() {
        return this.error;
    }

    public void addParam(String key, String value) {
        this.params.put(key, value);
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public void parseUrl() {
        try {
            this.url = new URL(this.urlString);
        } catch (Exception e) {
            this.error = e;
        }
    }

    public URL getUrl() {
        return this.url;
    }

    /**
     * Serialises the builder again on every call, so text appended to it after construction still
     * goes out.
     */
    public byte[] getBody() {
        return this.body.toBytes();
    }
}
