/*
 * Runs OcrClient's bank-card recognition against a local ApiServer. recognize() writes the image
 * to a temp file and passes it to OcrClient.recognizeBankCard. The listener's answer goes into a
 * future that the test thread waits on. png() builds a real PNG that carries key/value text
 * chunks, which serve as the fields the server is expected to report from the image.
 * OcrClient.init must run before recognizing; @After releases the client, then clears the server
 * URL property and stops the server.
 */
package com.melremex.ocr;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OcrClientTest {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty("mall.api.url", server.url());
    }

    @After
    public void stopServer() {
        // Released before the server stops, so that each test must call init again.
        OcrClient.release();
        System.clearProperty("mall.api.url");
        server.stop();
    }

    @Test
    public void recognizeBankCardReportsTheNumberTheImageCarries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OcrClient.init(context);

        String[] card = recognize(context, png("bankCardNumber", "6222020200001234567"));
        assertEquals("success", card[0]);
        // A successful recognition is expected to report errorCode 0.
        assertEquals("0", card[1]);
        assertEquals("6222020200001234567", card[2]);

        // With no fields passed, the PNG has no text chunks at all.
        String[] plain = recognize(context, png());
        // the server's answer for an image without the fields, not a network failure
        assertEquals("failure", plain[0]);
        // The server's answer is expected to carry this code, which shows the failure came from
        // the server and not from the network.
        assertEquals("216633", plain[1]);
    }

    /** {listener method, errorCode, card number}. */
    static String[] recognize(Context context, byte[] image) throws Exception {
        // The file goes under the app's cache directory and is not deleted by the test.
        File file = File.createTempFile("card", ".png", context.getCacheDir());
        Files.write(file.toPath(), image);
        // The listener may be called on another thread, so the future carries its answer back to
        // the waiting test thread.
        CompletableFuture<String[]> answer = new CompletableFuture<>();
        OcrClient.recognizeBankCard(file.getPath(), new OcrListener() {
            @Override
            public void onSuccess(OcrResult result) {
                answer.complete(new String[] {"success", "" + result.errorCode, result.cardNumber});
            }

            @Override
            public void onFailure(OcrResult result) {
                answer.complete(new String[] {"failure", "" + result.errorCode, result.cardNumber});
            }
        });
        // If neither callback fires within 10 seconds, get throws TimeoutException and the test
        // fails instead of hanging.
        return answer.get(10, TimeUnit.SECONDS);
    }

    /** A small PNG with a tEXt chunk for each key, value pair after its header. */
    public static byte[] png(String... fields) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8×8 RGB image, all black by default, written by ImageIO as a valid PNG.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        byte[] png = out.toByteArray();
        // 8 bytes of PNG signature plus the IHDR chunk of 25 bytes (4 length, 4 type, 13 data, 4
        // CRC). IHDR must come first, so the text chunks are placed right after it.
        int afterHeader = 8 + 25;
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(png, 0, afterHeader);
        // Reads the arguments as key/value pairs; the condition i + 1 < fields.length drops an odd
        // trailing key.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            // tEXt data is the keyword, a NUL byte, then the text, e.g. "bankCardNumber", NUL,
            // "6222020200001234567".
            byte[] data = (fields[i] + "\0" + fields[i + 1]).getBytes(StandardCharsets.UTF_8);
            // 12 extra bytes: a 4-byte length, the 4-byte type and the 4-byte CRC around the data.
            ByteBuffer chunk = ByteBuffer.allocate(12 + data.length);
            chunk.putInt(data.length).put("tEXt".getBytes(StandardCharsets.US_ASCII)).put(data);
            CRC32 crc = new CRC32();
            // The PNG CRC covers the type and data but not the length field, so the CRC starts at
            // offset 4 and runs for 4 + data.length bytes.
            crc.update(chunk.array(), 4, 4 + data.length);
            // The buffer's position is now at the last 4 bytes, so putInt fills in the CRC and
            // array() returns the whole chunk.
            file.write(chunk.putInt((int) crc.getValue()).array());
        }
        // Appends the rest of the original PNG (its image data and end chunk) unchanged.
        file.write(png, afterHeader, png.length - afterHeader);
        return file.toByteArray();
    }
}
