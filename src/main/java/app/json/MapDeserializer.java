/*
 * Gson deserializer that turns a JSON object into a Map from each member name to its raw
 * JsonElement, without converting the values. The members are collected as Kotlin Pairs in
 * iteration order and then turned into a map.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MapDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        String key;
        // Throws IllegalStateException when the element is not a JSON object, for example an array
        // or null.
        Iterable<Map.Entry<String, JsonElement>> entries = element.getAsJsonObject()
                .entrySet();

        // Capacity comes from collectionSizeOrDefault and only affects allocation.
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                entries, 10));

        Iterator<Map.Entry<String, JsonElement>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            key = entry.getKey();
            JsonElement value = entry.getValue();
            Pair temp = new Pair(key, value);
            pairs.add(temp);
        }

        // toMap returns an empty map for no pairs and keeps insertion order otherwise, so
        // {"a":1,"b":"x"} gives {a=1, b="x"} with JsonPrimitive values.
        return MapsKt.toMap(pairs);
    }
}
