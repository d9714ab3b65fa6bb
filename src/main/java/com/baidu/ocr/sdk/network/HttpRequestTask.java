/*
 * Performs an HttpRequest off the calling thread. run first reports any URL error stored by
 * parseUrl. It then opens the connection, copies the request params in as headers, sets POST and
 * the timeouts, writes the body and lets readResponse read the whole reply as text. Failures
 * inside run reach the Throwable overload of the callback, and an opened connection is
 * disconnected in finally.
 */
package com.baidu.ocr.sdk.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends one HTTP(S) POST. The callback gets either the body or a Throwable, on the thread started by
 * execute.
 */
public class HttpRequestTask implements Runnable {
    private ResponseCallback callback;
    private HttpRequest request;
    private Thread thread;

    public HttpRequestTask(HttpRequest request) {
        this.request = request;
    }

    /**
     * setRequestProperty replaces any value already set under the same header name.
     */
    private void addHeaders(HttpURLConnection connection, Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    // Runs the request on a new thread and reports the outcome to the callback.
    public HttpRequestTask execute(ResponseCallback responseCallback) {
        this.callback = responseCallback;
        this.thread = new Thread(this);
        this.thread.start();
        return this;
    }

    /**
     * Reads 512-char chunks until end of stream, decoding bytes with the platform default charset.
     * On an HTTP error status getInputStream throws, so the error arrives here as an IOException
     * rather than as a body.
     */
    public void readResponse(HttpURLConnection connection) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            char[] buffer = new char[512];
            while (true) {
                int read = bufferedReader.read(buffer);
                if (read == -1) {
                    break;
                }
                stringBuffer.append(new String(buffer, 0, read));
            }
            this.callback.onResult(stringBuffer.toString());
            bufferedReader.close();
        } catch (IOException e) {
            this.callback.onResult(e);
        }
    }

    @Override
    public void run() {
        // If parseUrl was never called there is no error but the URL is null, and the resulting
        // NullPointerException reaches the callback through the catch below.
        Exception error = this.request.getError();
        if (error != null) {
            this.callback.onResult(error);
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = this.request.getUrl();
            byte[] body = this.request.getBody();
            connection = (HttpURLConnection) url.openConnection();
            addHeaders(connection, this.request.getParams());
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(this.request.getConnectTimeout());
            connection.setReadTimeout(this.request.getReadTimeout());
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
            readResponse(connection);
        } catch (Throwable th) {
            th.printStackTrace();
            this.callback.onResult(th);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
