/*
 * Collects a snapshot's name, attributes, level and priority, then wraps them in a
 * MetricsSnapshot.
 */
package app.report3;

import android.util.ArrayMap;
import app.marker.Marker;

public final class SnapshotBuilder implements Marker {
    public final String name;
    public final ArrayMap attributes = new ArrayMap();
    public int level;
    public int priority;

    public SnapshotBuilder(String name) {
        this.name = name;
    }

    public final void putAttribute(String key, String value) {
        this.attributes.put(key, value);
    }

    /**
     * Passes its own map, so every snapshot built here shares it with this builder.
     */
    public final MetricsSnapshot build() {
        return new MetricsSnapshot(this.attributes, this.level, this.priority, this.name);
    }
}
