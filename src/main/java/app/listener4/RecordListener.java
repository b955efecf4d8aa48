/*
 * Callback for log records, with the same logging methods as AnalyticsLogger plus onRecord.
 */
package app.listener4;

import app.bridge4.AnalyticsLogger;

public interface RecordListener extends AnalyticsLogger {
    void onRecord(long j, String str, String str2, int i);
}
