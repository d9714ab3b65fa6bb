/*
 * Creates a fresh empty file under a zmMall folder at the root of external storage, after checking
 * that storage is mounted and showing a toast when it is not.
 */
package com.altator.mall.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.altator.mall.R;

import java.io.File;
import java.io.IOException;

public class ExternalStorageUtils {

    /**
     * Shared static buffer, reset at the start of each call; afterwards it holds the last path
     * built.
     */
    public static StringBuffer pathBuilder = new StringBuffer();

    /**
     * Returns null when storage is not mounted or createNewFile throws. For name "a.apk" the path
     * is the storage root plus /zmMall/a.apk, and any existing file there is deleted before
     * createNewFile.
     */
    public static File getExternalFile(Context context, String name) {
        File apkFile = null;
        if (isExternalStorageReady(context)) {
            pathBuilder.setLength(0);
            pathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/zmMall");
            File dir = new File(pathBuilder.toString());
            if (!dir.exists()) {
                // mkdir creates only this one level, and its result is not checked.
                dir.mkdir();
            }

            pathBuilder.append("/").append(name);
            File file = new File(pathBuilder.toString());

            if (file.exists())
                file.delete();
            try {
                file.createNewFile();
                apkFile = file;
            } catch (IOException e) {

            }
        }
        return apkFile;
    }

    public static boolean isExternalStorageReady(Context context) {
        if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            ToastHelper.show(context, R.string.sd_card_unavailable, true);
            return false;
        }
        return true;
    }

}
