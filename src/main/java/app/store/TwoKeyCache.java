package app.store;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TwoKeyCache<K1, K2, V> {
    public final ConcurrentHashMap<K1, Map<K2, V>> entries = new ConcurrentHashMap<>();

    /**
     * The inner map for a first key is created on its first put. Inner maps are synchronized
     * HashMaps inside a concurrent outer map.
     */
    public final void put(K1 k1, K2 k2, V v) {
        Map<K2, V> hashMap = this.entries.computeIfAbsent(k1, k -> Collections.synchronizedMap(new HashMap<>()));
        hashMap.put(k2, v);
    }

    /**
     * Returns null for an unknown first key and for an unknown second key.
     */
    public final V get(K1 k1, K2 k2) {
        Map<K2, V> map = this.entries.get(k1);
        if (map != null) {
            return map.get(k2);
        }
        return null;
    }
}
