/*
 * Abstract keyed map of string values whose toString prints the key, a separator and the map.
 */
package model.stats;

import app.util3.AppUtils;

import java.util.Map;

public abstract class MetricEntry {

    public abstract String getKey();

    public abstract Map<String, String> getValues();

    @Override
    public String toString() {
        return getKey() + AppUtils.unscramble(" -> ") + getValues();
    }
}
