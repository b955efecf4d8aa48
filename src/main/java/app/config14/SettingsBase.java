/*
 * A base for metric entries whose readiness checks read the current SourceSettings from
 * DeviceInfo's config on every call, so no value is cached between calls. isReady combines the
 * enabled flag, maxCount and a device parameter into one answer.
 */
package app.config14;

import app.analytics6.DeviceInfo;
import app.util3.AppUtils;
import model.stats.MetricEntry;

public abstract class SettingsBase extends MetricEntry {
    public static SourceSettings currentSettings() {
        return DeviceInfo.getConfig().settings;
    }

    public boolean isEnabled() {
        return currentSettings().enabled;
    }

    public int getMaxRetries() {
        return currentSettings().maxCount;
    }

    // Ready only when the device's bucket parameter falls within [0, maxCount - 1].
    public boolean isReady() {
        if (!isEnabled()) return false;
        // With maxCount 10 the range is 0..9. With maxCount 0 it is 0..-1, which is empty, so
        // isReady returns false whatever the parameter holds.
        int maxThreshold = getMaxRetries() - 1;
        String token = DeviceInfo.instance.buildParamsWithConfig().get(AppUtils.unscramble("btukec"));
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, maxThreshold);
        // If the parameter is absent, parsed is null and the result is false. If it is present but
        // not numeric, parseInt throws NumberFormatException out of isReady.
        Integer parsed = token != null ? Integer.parseInt(token) : null;
        return parsed != null && range.contains(parsed.intValue());
    }
}
