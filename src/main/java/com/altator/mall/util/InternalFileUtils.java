/*
 * Builds a File for a name inside the app's private files directory without creating it on disk.
 */
package com.altator.mall.util;

import android.content.Context;

import java.io.File;

public class InternalFileUtils {
    public static File getFilesFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
