/*
 * Logger that can also be released through release(), besides logging.
 */
package app.listener4;

import app.bridge4.AnalyticsLogger;

public interface Releasable extends AnalyticsLogger {
    void release();
}
