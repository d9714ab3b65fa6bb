/*
 * Converts between string-keyed maps and JSON: toJson serializes with Gson and parseToMap reads a
 * flat JSON object into string values.
 */
package com.altator.mall.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static <T> String toJson(Map<String, T> jsonMap) {
        // Without HTML escaping, characters such as < and = stay literal instead of becoming
        // unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(jsonMap);
    }

    /**
     * Null input returns null. Text that is not a JSON object returns the entries read so far,
     * usually an empty map. getString turns numbers and nested values into their string form.
     */
    public static Map<String, String> parseToMap(String strJson){
        if(strJson == null)
            return null;
        Map<String, String> data = new HashMap<>();
        try {
            JSONObject json = new JSONObject(strJson);
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String value = json.getString(key);
                data.put(key, value);
            }
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
