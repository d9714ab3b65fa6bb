// Stand-in for the Baidu OCR SDK's file reader (com.baidu.ocr.sdk.network): reads a file in chunks,
// each given Base64-encoded, so the form body that RequestBuilder makes carries the image as
// Base64 text (chunks of whole 3-byte groups join into one Base64 string).
package com.baidu.ocr.sdk.network;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileChunkReader {
    private static final int CHUNK = 3 * 1024;
    private InputStream in;

    public void setFile(File file) throws FileNotFoundException {
        in = new FileInputStream(file);
    }

    /** The next chunk, Base64-encoded; null at the end (the file is then closed). */
    public byte[] readChunk() {
        byte[] buffer = new byte[CHUNK];
        int count = 0;
        try {
            for (int n; count < CHUNK && (n = in.read(buffer, count, CHUNK - count)) != -1; ) {
                count += n;
            }
            if (count == 0) {
                in.close();
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return Base64.encode(buffer, 0, count, Base64.NO_WRAP);
    }
}
