package com.netease.nimlib.support;

import android.text.TextUtils;

import app.util3.AppUtils;
import com.netease.nimlib.log.facade.LogFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 */

public class JsonUtils {

    /**
     * 解析jsonObject
     *
     * @param json json字符串
     */
    public static final JSONObject parseJsonObject(String json) {
        // Null or empty text returns null before any parse is tried, so callers see null for blank
        // and for malformed input alike.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // Any parse failure is logged with the raw input appended and turns into null, so this
            // method never throws.
            LogFacade.logVerbose(AppUtils.unscramble("JeSpHNlrOe"), AppUtils.unscramble("p aser") + json,
                    e);

            return null;
        }
    }

    /**
     * 解析JSONArray
     *
     * @param json json字符串
     */
    public static final JSONArray parseJsonArray(String json) {
        // A parse failure returns null silently; unlike parseJsonObject, nothing is logged.
        try {
            JSONArray arr = new JSONArray(json);

            return arr;
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * 解析获取String列表
     *
     * @param json json
     */
    public static final List<String> parseStringList(String json) {
        // All or nothing: if any element cannot be read, the list built so far is dropped and null
        // is returned.
        try {
            JSONArray arr = new JSONArray(json);
            List<String> data = new ArrayList<String>();

            for (int i = 0; i < arr.length(); i++) {
                data.add(arr.getString(i));
            }

            return data;
        } catch (JSONException e) {
            LogFacade.logVerbose(AppUtils.unscramble("JeSpHNlrOe"), AppUtils.unscramble("pLasesi rt") + json,
                    e);
        }

        return null;
    }

    /**
     * 获取Double
     *
     * @param json json对象
     * @param key  键
     */
    public static final double getDouble(JSONObject json, String key) {
        // The json argument must be non-null; only JSONException is caught. A missing or
        // non-numeric value returns 0, which looks the same as a stored 0.
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
        }

        return 0;
    }

    /**
     * 获取String
     *
     * @param json json对象
     * @param key  键
     */
    public static final String getString(JSONObject json, String key) {
        // The json argument must be non-null; a missing or unreadable key returns null.
        try {
            return json.getString(key);
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * 获取Object
     *
     * @param json json对象
     * @param key  键
     */
    public static Object getObject(JSONObject json, String key) {
        // Unlike the getters around it, this one accepts a null object. A missing key also yields
        // null.
        if (json == null) {
            return null;
        }

        return json.opt(key);
    }

    /**
     * 获取JSONObject
     *
     * @param json json对象
     * @param key  键
     */
    public static final JSONObject getJSONObject(JSONObject json, String key) {
        try {
            return json.getJSONObject(key);
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * 获取JSONArray
     *
     * @param json json对象
     * @param key  键
     */
    public static final JSONArray getJSONArray(JSONObject json, String key) {
        try {
            return json.getJSONArray(key);
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * 获取Long
     *
     * @param json json对象
     * @param key  键
     */
    public static final long getLong(JSONObject json, String key) {
        // Catching Throwable means a null object, a non-numeric string or a value of any other
        // type all return 0. For example, 3.9 becomes 3, "42" becomes 42, and "4.2" fails to parse
        // and becomes 0.
        try {
            final Object obj = json.get(key);

            if (obj instanceof Long) {
                return ((Long) obj);
            } else if (obj instanceof Number) {
                return ((Number) obj).longValue();
            } else if (obj instanceof String) {
                return Long.parseLong((String) obj);
            }
        } catch (Throwable e) {
        }

        return 0;
    }

    /**
     * 获取JSONObject
     *
     * @param json  json数组
     * @param index 下标
     */
    public static final JSONObject getJsonObjectAt(JSONArray json, int index) {
        try {
            return json.getJSONObject(index);
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * 获取Int
     *
     * @param json json对象
     * @param key  键
     */
    public static final int getInt(JSONObject json, String key) {
        // The json argument must be non-null. A missing or non-integer value returns 0.
        try {
            return json.getInt(key);
        } catch (JSONException e) {
        }

        return 0;
    }

    /**
     * 获取JSONArray
     *
     * @param json  json数组
     * @param index 下标
     */
    public static JSONArray getJsonArrayAt(JSONArray json, int index) {
        // Accepts a null array. An index out of range, or an element that is not an array, also
        // gives null.
        if (json == null) {
            return null;
        }
        return json.optJSONArray(index);
    }

    /**
     * 放入String
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putString(JSONObject json, String key, String value) {
        // The json argument must be non-null; only JSONException is swallowed, and on failure the
        // object is left unchanged.
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 获取Boolean
     *
     * @param json json对象
     * @param key  键
     */
    public static final boolean getBoolean(JSONObject json, String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
        }

        return false;
    }

    /**
     * 放入Int
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 获取Long
     *
     * @param json  json数组
     * @param index 下标
     */
    public static final long getLongAt(JSONArray json, int index) {
        try {
            return json.getLong(index);
        } catch (JSONException e) {
        }
        return 0;
    }

    /**
     * 放入long
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 放入Object
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static void putObject(JSONObject json, String key, Object value) {
        // This catches Exception rather than just JSONException, so a null json is silently
        // ignored here, unlike the typed put methods.
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * 获取String
     *
     * @param json  json数组
     * @param index 下标
     */
    public static final String getStringAt(JSONArray json, int index) {
        try {
            return json.getString(index);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * 放入JSONObject
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putJsonObject(JSONObject json, String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 放入jsonArray
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putJsonArray(JSONObject json, String key, JSONArray value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 放入Boolean
     *
     * @param json  json对象
     * @param key   键
     * @param value 值
     */
    public static final void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    /**
     * 添加到数组
     */
    public static void addToArray(JSONArray arr, Object value) {
        // A null array, or a value the array rejects, is ignored without notice.
        try {
            arr.put(value);
        } catch (Exception e) {
        }
    }

    /**
     * JSONObject转Map
     *
     * @param json json对象
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        // A null object gives null. Any other input always gives a map, possibly empty.
        if (json == null) {
            return null;
        }

        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();

            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                // If reading one value fails, the loop stops and the map is returned holding only
                // the entries read before the failure.
                final String value = json.getString(key);
                map.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return map;
    }
}
