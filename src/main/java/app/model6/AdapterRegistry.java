package app.model6;

import kotlin.Pair;

import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of adapter pairs, keyed by two names.
 */

public final class AdapterRegistry {

    /** Contains the adapters. */
    public static final LinkedHashMap registry = new LinkedHashMap();

    /**
     * Registers a pair of adapters under the given keys.
     */
    public static void register(String pkg, String clazz, ProtoAdapter protoAdapter, ProtoAdapter protoAdapter2) {
        // Two-level map from pkg to clazz to an adapter pair. LinkedHashMap keeps registration
        // order.
        Map<String, Pair> o;
        if (registry.containsKey(pkg)) {
            o = (Map) registry.get(pkg);
        } else {
            o = new LinkedHashMap();
            registry.put(pkg, o);
        }
        // A null inner map stored under pkg makes the call do nothing.
        if (o != null) {
            // The same pkg and clazz again replaces the earlier pair.
            o.put(clazz, new Pair<>(protoAdapter, protoAdapter2));
        }
    }
}
