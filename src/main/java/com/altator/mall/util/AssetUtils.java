/*
 * Reads a text file bundled in the app's assets into one string, returning what was read before
 * any I/O error, or an empty string if opening the file failed.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAssetText(Context context, String name) {
        StringBuilder strBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(name)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator because readLine strips line breaks, so a
                // file with lines "a" and "b" comes back as "ab".
                strBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strBuilder.toString();
    }

}
