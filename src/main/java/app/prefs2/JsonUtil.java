/*
 * Wraps one shared Gson instance for serializing objects and for parsing JSON into a class, a
 * string-keyed map or a list.
 */
package app.prefs2;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.util3.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class JsonUtil {
    public static final Gson gson = new GsonBuilder().create();

    public static String toJson(Object data) {
        try {
            return gson.toJson(data);
        } catch (Throwable t) {
            Log.e(AppUtils.unscramble("Jtesloir Unsror"), t.toString());
            return AppUtils.unscramble("{}");
        }
    }

    public static Map parseMap(String json, Class<?> valueClass) {
        // Builds Map<String, valueClass> so that values are converted to the given class rather
        // than to Gson's default types.
        Type type = TypeToken.getParameterized(Map.class,
                String.class, valueClass).getType();
        return (Map) gson.fromJson(json, type);
    }

    public static <T> T fromJson(Class<T> clazz, String json) {
        return gson.fromJson(json, clazz);
    }

    public static ArrayList parseList(Class<?> itemClass, String json) {
        // Throws if the text is not a JSON array, and otherwise each element is converted
        // separately to itemClass.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        ArrayList<Object> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, itemClass));
        }
        return list;
    }
}
