/*
 * Collects string pairs in insertion order; a repeated key overwrites its value.
 */
package app.logging2;

import java.util.LinkedHashMap;

public final class MapBuilder {

    public final LinkedHashMap map = new LinkedHashMap();

    public final void put(String key, String value) {
        this.map.put(key, value);
    }
}
