/*
 * StoreUpdate that carries a two-entry map built from the constructor arguments under unscrambled
 * keys. key() returns a fixed unscrambled source name.
 */
package app.headers;

import app.common2.StoreUpdate;

import app.util3.AppUtils;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ReportHeaders extends StoreUpdate {
    public final Map<String, String> headers;

    /**
     * Runs as an instance initializer, before the constructor body.
     */
    public final String sourceName = AppUtils.unscramble("rtonaehrrdea_e_rlnry");

    public ReportHeaders(String field1, String field2) {
        Pair[] pairs = new Pair[2];
        String key1 = AppUtils.unscramble("tga");
        pairs[0] = new Pair(key1, field1);
        String key2 = AppUtils.unscramble("mgs");
        pairs[1] = new Pair(key2, field2);
        // mapOf gives a read-only map in pair order; values() returns this same map, not a copy.
        headers = MapsKt.mapOf(pairs);
    }

    @Override
    public final Map<String, String> values() {
        return headers;
    }

    @Override
    public final String key() {
        return sourceName;
    }
}
