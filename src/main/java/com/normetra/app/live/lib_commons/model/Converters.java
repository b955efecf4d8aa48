/*
 * Converts a string map to JSON text and back through GsonHelper; a null map is written the same
 * way as an empty one, and null text reads back as null.
 */
package com.normetra.app.live.lib_commons.model;

import com.google.gson.JsonObject;

import app.json.GsonHelper;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


import kotlin.collections.MapsKt;

/**
 * Data Converters
 */
public final class Converters {
    public final String mapToString(Map<String, String> map) {
        JsonObject json = new JsonObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return GsonHelper.INSTANCE.toJson2(json);
    }

    public final Map<String, String> stringToMap(String value) {
        if (value == null) {
            return null;
        }
        Map stringMap = GsonHelper.INSTANCE.fromJsonString(Map.class, value);
        // A LinkedHashMap keeps the parsed entry order, and mapCapacity presizes it for the entry
        // count.
        Map result = new LinkedHashMap<>(MapsKt.mapCapacity(stringMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) stringMap.entrySet()) {
            // String.valueOf turns every value into text, so a JSON null value becomes the
            // four-character string null.
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
