// Stand-in for the Baidu OCR SDK's OrientationUtil (com.baidu.ocr.sdk.network).
package com.baidu.ocr.sdk.network;

import android.media.ExifInterface;

public class OrientationUtil {
    /** The clockwise rotation that an EXIF orientation asks for. */
    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
