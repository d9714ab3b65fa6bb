/*
 * Reads, writes and clears private SharedPreferences files by name, moving whole maps of entries
 * at once.
 */
package com.altator.mall.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsHelper {

    public static Map<String, Object> loadPrefs(Context ctx, String fileName) {
        SharedPreferences prefs = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return (Map<String, Object>)prefs.getAll();
    }

    public static void savePrefs(Map<String, Object> map, Context ctx, String fileName) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        for (String key : map.keySet()) {
            // Every value goes in as its toString, so an Integer 2 comes back from loadPrefs as
            // the String "2". Keys not in the map are left as they were.
            editor.putString(key, map.get(key).toString());
        }
        editor.commit();
    }

    public static void clearPrefs(Context ctx, String fileName) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
