/*
 * Wraps org.json and Gson, catching exceptions and returning fallback values instead: 0, null, "",
 * or for getString the input itself. fromXml chains the two libraries, turning XML into JSON text
 * with org.json's XML class and that text into an object with Gson. A new Gson is built on every
 * call, so no state is shared.
 */
package com.android.commonbase.Utils.Utils;

import android.content.Context;

import com.android.commonbase.core.log.Logger;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONObject;
import org.json.XML;

public class JsonUtils {
    public static final int TYPE_PLAIN = 1;
    public static final int TYPE_UPPER_CAMEL = 2;

    /**
     * Returns 0 for invalid JSON, a missing key or a non-numeric value, so a stored 0 cannot be
     * told apart from failure; getInt2 behaves the same and truncates a stored 3.7 to 3.
     */
    public static double getDouble2(String jsonStr, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getInt2(String jsonStr, String key) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns optString's result when jsonStr parses, which is "" for a missing key, but returns
     * jsonStr itself when it is not a JSON object: getString("abc", "k") gives "abc",
     * getString("{}", "k") gives "".
     */
    public static String getString(String jsonStr, String key) {
        String str = jsonStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            str = jsonObject.optString(key);
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Null when the asset cannot be read or its text is not a JSON object.
     */
    public static JSONObject readAssetJson(Context context, String fileName) {
        try {
            String jsonStr = readAssetText(context, fileName);
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lines are appended without their line breaks, so "a\nb" reads as "ab"; null comes back if
     * the asset is missing or unreadable.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            StringBuffer sb = new StringBuffer();
            try (InputStream inputStream = context.getAssets().open(fileName);
                 InputStreamReader isr = new InputStreamReader(inputStream, "utf-8");
                 BufferedReader br = new BufferedReader(isr)) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null when Gson throws, after the error goes to Logger.logError.
     */
    public static <T> T fromJson2(String jsonStr, Type type) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }

    public static String toJson2(Object object) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(object);
            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据需要决定字段名格式
     * type : 1 字段名保持不变
     * 2 字段名首字母转为大写
     */

    public static String toJsonWithFormat(Object object, int type) {
        // A null object, or any type other than TYPE_PLAIN or TYPE_UPPER_CAMEL, gives "". Under
        // TYPE_UPPER_CAMEL a field userName is written as "UserName".
        if (object == null) return "";

        try {

            if (type == TYPE_PLAIN) {
                Gson gson = new Gson();
                String jsonStr = gson.toJson(object);
                return jsonStr;
            } else if (type == TYPE_UPPER_CAMEL) {
                Gson gson = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                        .create();
                String json = gson.toJson(object);
                return json;
            }

        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Any exception from put is printed instead of being thrown.
     */
    public static void putJson(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String xmlToJson(String xml) {
        String json = "";
        try {
            // Uses org.json's XML conversion, so <a>1</a> becomes {"a":1}; malformed XML leaves
            // json as "".
            JSONObject xmlObject = XML.toJSONObject(xml);
            json = xmlObject.toString();
        } catch (Exception e) {
        }
        if (json == null) {
            return "";
        }
        return json;
    }

    public static <T> T fromXml(String xmlData, Type type) {
        // Malformed XML reaches Gson as an empty string, for which Gson returns null.
        String json = xmlToJson(xmlData);
        T obj = fromJson2(json, type);
        return obj;
    }
}
