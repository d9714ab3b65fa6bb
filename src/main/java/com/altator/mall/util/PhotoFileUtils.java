/*
 * Chooses a directory for photos, names new photo files by the current time, and writes bitmaps to
 * files as JPEG, creating missing folders.
 */
package com.altator.mall.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoFileUtils {

    /**
     * Returns null when external storage is not mounted. Otherwise it prefers the app's external
     * cache directory with a trailing slash, and falls back to a fixed sdcard path created with
     * mkdirs and returned as "/sdcard/asg/photo//".
     */
    public static String getPhotoDirectory(Context context) {
        String path;
        if (CommonUtils.isSdCardMounted()) {
            if (context.getExternalCacheDir() != null) {
                Logger.log("FileUtils" + context.getExternalCacheDir().toString());
                path = context.getExternalCacheDir().toString() + "/";
            } else {
                File file = new File("/sdcard/asg/photo/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                Logger.log("FileUtils" + "/sdcard/asg/photo/");
                path = "/sdcard/asg/photo/" + "/";
            }
        } else {
            path = null;
        }
        return path;
    }

    public static String newPhotoFileName(Activity activity) {
        // The name is the directory, then the millisecond time, then ".png".
        return PhotoFileUtils.getPhotoDirectory(activity) + CommonUtils.currentTime() + ".png";
    }

    public static File fileFromPath(String path) {
        return new File(path);
    }

    /**
     * Returns false if the parent folders or the file cannot be created or the write throws, and
     * true once the stream is closed.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (!file.exists()) {
            try {
                File parentFile = new File(file.getParent());
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        return false;
                    }
                }
                if (file.createNewFile()) {

                } else {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Writes JPEG at quality 60 regardless of the file's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
