/*
 * Accumulates a URL-encoded form body of key=value pairs joined by &, which toBytes turns into
 * UTF-8 bytes. addParams and addFiles share paramCount to decide when a separator is needed, while
 * append adds raw text with neither separator nor count. addFiles streams each file through one
 * FileChunkReader shared by all builders and encodes its content as the value.
 */
package com.baidu.ocr.sdk.network;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RequestBuilder {
    private static FileChunkReader fileChunkReader = new FileChunkReader();
    private static String charset = "UTF-8";
    private StringBuffer body;
    private int paramCount;

    public RequestBuilder() {
        this.paramCount = 0;
        this.body = new StringBuffer();
    }

    public void append(String str) {
        this.body.append(str);
    }

    public void addParams(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // The separator goes only before a pair that follows a counted one; a pair whose
                // encoding failed is not counted.
                if (this.paramCount > 0) {
                    this.body.append("&");
                }
                String key = entry.getKey();
                String value = entry.getValue();
                try {
                    this.body.append(URLEncoder.encode(key, charset) + "=" + URLEncoder.encode(value, charset));
                    this.paramCount++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * UTF-8 support is required of every Java platform, so the empty-array fallback is not reached
     * in practice.
     */
    public byte[] toBytes() {
        try {
            return String.valueOf(this.body).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public void addFiles(Map<String, File> map) {
        if (map != null) {
            for (Map.Entry<String, File> entry : map.entrySet()) {
                if (this.paramCount > 0) {
                    this.body.append("&");
                }
                String key = entry.getKey();
                File file = entry.getValue();
                try {
                    key = URLEncoder.encode(key, charset);
                    try {
                        fileChunkReader.setFile(file);
                        this.body.append(key + "=");
                        while (true) {
                            byte[] chunk = fileChunkReader.readChunk();
                            if (chunk == null) {
                                break;
                            }
                            // Each chunk becomes text through the platform default charset before
                            // it is percent-encoded and appended.
                            this.body.append(URLEncoder.encode(new String(chunk), charset));
                        }
                        // The file counts as a pair only once all of it has been read.
                        this.paramCount++;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
