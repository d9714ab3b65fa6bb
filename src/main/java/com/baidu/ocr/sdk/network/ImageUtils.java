/*
 * Shrinks an image file. compressImage reads only its bounds and EXIF orientation, then picks a
 * target edge length and a power-of-two sample size through calculateInSampleSize. It decodes with
 * density scaling so the width lands on that target, rotates per EXIF and writes a JPEG at quality
 * 80 to newPath. I/O failures are printed, and the method returns without signalling the caller.
 */
package com.baidu.ocr.sdk.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Doubles the factor while both halved sides, divided by it, still reach the request, so each
     * decoded side stays at least the requested size. Example: 4000x3000 with 1280x1280 gives
     * halves 2000x1500. At factor 1 they pass; at 2 they give 1000x750 and fail, so it returns 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight;
        int outWidth;
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            outHeight = height / 2;
            outWidth = width / 2;
            while (outHeight / inSampleSize >= reqHeight && outWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static void compressImage(String pathname, String newPath, int maxW, int maxH) {
        try {
            BitmapFactory.Options opts1 = new BitmapFactory.Options();
            opts1.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathname, opts1);
            int srcWidth = opts1.outWidth;
            int srcHeight = opts1.outHeight;
            Matrix matrix = new Matrix();
            int orientation = new ExifInterface(pathname).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Zero is ExifInterface.ORIENTATION_UNDEFINED, which leaves the matrix as identity.
            if (orientation != 0) {
                matrix.preRotate(OrientationUtil.exifToDegrees(orientation));
            }
            // The target is never above the shorter source side, so small images are not enlarged:
            // a 600x800 source with limits 1280x720 gets target 600.
            int reMaxLength = Math.min(Math.min(opts1.outWidth, opts1.outHeight), Math.max(maxW, maxH));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(opts1, reMaxLength, reMaxLength);
            options.inScaled = true;
            // Density scaling sets the decoded width to target times inSampleSize. Example: 4000
            // wide with target 1280 is sampled by 2 and scaled by 0.64, giving 1280x960; the EXIF
            // rotation is then applied.
            options.inDensity = srcWidth;
            options.inTargetDensity = reMaxLength * options.inSampleSize;
            Bitmap newBitmap = BitmapFactory.decodeFile(pathname, options);
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            FileOutputStream out = new FileOutputStream(newPath);
            try {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
