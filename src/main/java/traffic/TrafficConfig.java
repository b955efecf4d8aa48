/*
 * Holds traffic report settings: an aggregation switch, a report time, and a three-minute default
 * interval.
 */
package traffic;

import java.util.concurrent.TimeUnit;

public final class TrafficConfig {

    public boolean aggregated;
    public long lastReportTime;

    public static final class RefreshInterval {
        public final long defaultInterval = TimeUnit.MINUTES.toMillis(3L);
    }
}
