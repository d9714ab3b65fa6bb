/*
 * Converts bitmaps to square JPEG bytes and appends the current time in milliseconds to URLs.
 */
package com.altator.mall.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static byte[] cropToSquareJpeg(Bitmap bitmap, boolean allowRecycle) {
        // The side is the shorter dimension, and the copied square starts at the top-left corner:
        // an 800 by 600 bitmap keeps x 0 to 600 and y 0 to 600.
        int side = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap dstBitmap = Bitmap.createBitmap(side, side, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dstBitmap);
        Rect src = new Rect(0, 0, side, side);
        Rect dst = new Rect(0, 0, side, side);
        canvas.drawBitmap(bitmap, src, dst, null);
        // The source is recycled only after drawing, and only when the caller allows it; the
        // intermediate bitmap is recycled once compressed.
        if (allowRecycle)
            bitmap.recycle();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        dstBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        dstBitmap.recycle();
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception ignored) {
        }
        return bytes;
    }

    public static String appendTimestamp(String url) {
        // Milliseconds are appended with no separator, so a url ending in "?t=" gets the number
        // directly after it; a null url yields the bare number.
        return url == null ? String.valueOf(System.currentTimeMillis()) : (url + System.currentTimeMillis());
    }
}
