package app.pay7;

import android.util.Log;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import app.util3.AppUtils;

import java.util.ArrayList;

/// JSON serialization helpers backed by a shared Gson instance.
public final class JsonUtils {

    /**
     * Shared by every helper here and by callers. It is built with default GsonBuilder settings.
     */
    public static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().create();

    /// Parses a JSON string containing an array and converts each element
    /// into an instance of the given class.
    public static ArrayList fromJsonArray(Class clz, String json) throws JsonSyntaxException {
        // A root that is valid JSON but not an array throws IllegalStateException here, not
        // JsonSyntaxException. An empty array gives an empty list.
        com.google.gson.JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
        ArrayList list = new ArrayList();
        for (com.google.gson.JsonElement el : jsonArray) {
            list.add(GSON.fromJson(el, clz));
        }
        return list;
    }

    /// Serializes the given object to JSON. On error, logs it and returns a fallback string.
    public static String toJsonOrEmpty(Object obj) {
        try {
            return GSON.toJson(obj);
        } catch (Throwable e) {
            Log.e(AppUtils.unscramble("Jtesloir Unsror"), e.toString());
            return AppUtils.unscramble("{}");
        }
    }
}
