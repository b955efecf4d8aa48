/*
 * Read interface for typed configuration lookups, each with a default the caller supplies, plus a
 * static helper that reads one key from a JsonConfig.
 */
package app.config.api;

import static app.util.AppUtils.unscramble;

import app.config12.JsonConfig;

public interface ConfigStore {
    String getString(final String valueKey, final String defaultVal);

    int getInt(final String key, final int defaultValue);

    boolean getBoolean(final String key, final boolean defaultValue);

    <T> T getObject(final Class<T> type,final String key, final T defaultValue);

    final class StoreHelper {
        public static String readString(final JsonConfig json, final String key) {
            // Delegates to JsonConfig.getString and supplies an unscrambled default value.
            return json.getString(key, unscramble(""));
        }
    }
}
