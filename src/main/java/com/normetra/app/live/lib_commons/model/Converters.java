package com.normetra.app.live.lib_commons.model;

import com.google.gson.JsonObject;

import app.json.GsonHelper;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import Unit.Lazy;

import CollectionJoiner.RandomUtil;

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
        return GsonHelper.toJson2(json);
    }

    public final Map<String, String> stringToMap(String value) {
        if (value == null) {
            return null;
        }
        Lazy gsonLazy = GsonHelper.gsonLazy;
        Map stringMap = (Map) GsonHelper.Holder.gson.fromJson(value, (Type) Map.class);
        Map result = new LinkedHashMap<>(RandomUtil.capacityOf(stringMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) stringMap.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
