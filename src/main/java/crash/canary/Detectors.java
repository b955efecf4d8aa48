package crash.canary;

import app.report.coroutine.AnrReportSender;
import app.report.coroutine.CrashReportSender;

/**
 * One Detector per issue kind, each bound to its own report sender. Both are created once, when
 * the class loads.
 */
public final class Detectors {
    public static final Detector crashDetector;
    public static final Detector anrDetector;

    static {
        crashDetector = new Detector<>(CrashReportSender.INSTANCE);
        anrDetector = new Detector<>(AnrReportSender.INSTANCE);
    }
}
