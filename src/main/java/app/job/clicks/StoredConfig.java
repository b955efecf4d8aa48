/*
 * An immutable record of a name, a label and a timestamp that round-trips through a JSON bundle.
 * fromBundle reads the three keys and toBundle writes them back.
 */
package app.job.clicks;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

public final class StoredConfig {
    public final String name;
    public final String label;
    public final long timestamp;

    public StoredConfig(String name, String label, long timestamp) {
        this.name = name;
        this.label = label;
        this.timestamp = timestamp;
    }

    /**
     * Keys that are absent fall back to the given default strings, and to 0 for the timestamp.
     */
    public static StoredConfig fromBundle(JsonObjectAccess bundle) {
        return new StoredConfig(
            bundle.getString(AppUtils.unscramble("ilpsanpadit__l"), AppUtils.unscramble("")),
            bundle.getString(AppUtils.unscramble("illlsruna_t"), AppUtils.unscramble("")),
            bundle.getLong(AppUtils.unscramble("ilmae_tslint"), 0L)
        );
    }

    /**
     * Writes the same keys that fromBundle reads, so the written bundle reads back into an equal
     * record.
     */
    public final JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty();
        bundle.putString(AppUtils.unscramble("ilpsanpadit__l"), name);
        bundle.putString(AppUtils.unscramble("illlsruna_t"), label);
        bundle.putLong(timestamp, AppUtils.unscramble("ilmae_tslint"));
        return bundle;
    }
}
