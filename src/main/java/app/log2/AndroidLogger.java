/*
 * Routes each log call through the shared LogConfig from ServiceLocator. A call goes on only if
 * its level meets the configured threshold. It is then printed by LogPrinter to the platform log,
 * and also passed to the record listener and the text listener when each is set and its tag is not
 * filtered out. Levels are fixed per method: verbose 1, debug 2, info 3, warning 4, error 5,
 * matching LogPrinter's numbering. The config is fetched again on every call, so a changed level
 * or listener applies from the next call on.
 */
package app.log2;

import app.bridge4.AnalyticsLogger;
import app.locator.ServiceLocator;
import app.util3.AppUtils;

public final class AndroidLogger implements AnalyticsLogger {

    @Override
    public final void d(String tag, String msg) {
        final LogConfig service = ServiceLocator.getService();
        // isLoggable passes when the configured level is at most 2, so with level 3 debug lines
        // are dropped before printing and before either listener sees them.
        if (service.isLoggable(2)) {
            LogPrinter.print(2, tag, msg);
            // A null tag is swapped for a fixed fallback only for the filter lookup; the listener
            // still receives the original tag, which may be null.
            if (service.hasRecordListener(tag != null ? tag : AppUtils.unscramble("X-OGL"))) {
                // The field is read again after hasRecordListener checked it, so the null check is
                // repeated on this separate read.
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.d(tag, msg);
                }
            }
            // The text listener is checked on its own, so one call can reach both listeners, only
            // one, or neither.
            if (service.hasTextListener(tag != null ? tag : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.d(tag, msg);
                }
            }
        }
    }

    @Override
    public final void e(String tag, String msg) {
        final LogConfig service = ServiceLocator.getService();
        // Errors use the highest level, 5, so they pass under any configured level from 1 to 5.
        if (service.isLoggable(5)) {
            LogPrinter.print(5, tag, msg);
            if (service.hasRecordListener(tag != null ? tag : AppUtils.unscramble("X-OGL"))) {
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.e(tag, msg);
                }
            }
            if (service.hasTextListener(tag != null ? tag : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.e(tag, msg);
                }
            }
        }
    }

    @Override
    public final void i(String tag, String msg) {
        final LogConfig service = ServiceLocator.getService();
        if (service.isLoggable(3)) {
            LogPrinter.print(3, tag, msg);
            if (service.hasRecordListener(tag != null ? tag : AppUtils.unscramble("X-OGL"))) {
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.i(tag, msg);
                }
            }
            if (service.hasTextListener(tag != null ? tag : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.i(tag, msg);
                }
            }
        }
    }

    @Override
    public final void v(String str, String str2) {
        final LogConfig service = ServiceLocator.getService();
        if (service.isLoggable(1)) {
            LogPrinter.print(1, str, str2);
            if (service.hasRecordListener(str != null ? str : AppUtils.unscramble("X-OGL"))) {
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.v(str, str2);
                }
            }
            if (service.hasTextListener(str != null ? str : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.v(str, str2);
                }
            }
        }
    }

    @Override
    public final void w(String str, String str2) {
        final LogConfig service = ServiceLocator.getService();
        // Warnings are level 4; with a configured level of 5 only errors remain.
        if (service.isLoggable(4)) {
            LogPrinter.print(4, str, str2);
            if (service.hasRecordListener(str != null ? str : AppUtils.unscramble("X-OGL"))) {
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.w(str, str2);
                }
            }
            if (service.hasTextListener(str != null ? str : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.w(str, str2);
                }
            }
        }
    }

    @Override
    public final void e(String str, String str2, Throwable th) {
        final LogConfig service = ServiceLocator.getService();
        if (service.isLoggable(5)) {
            LogPrinter.print(5, str, str2);
            if (service.hasRecordListener(str != null ? str : AppUtils.unscramble("X-OGL"))) {
                AnalyticsLogger analyticsLogger = service.recordListener;
                if (analyticsLogger != null) {
                    analyticsLogger.e(str, str2, th);
                }
            }
            if (service.hasTextListener(str != null ? str : AppUtils.unscramble("B-GGOUYLL"))) {
                AnalyticsLogger analyticsLogger2 = service.textListener;
                if (analyticsLogger2 != null) {
                    analyticsLogger2.e(str, str2, th);
                }
            }
        }
    }
}
